/*
 * Stand-in for the Wear OS system library (com.google.android.wearable) that a watch provides and no
 * registry serves, compiled for the Robolectric runs only: AmbientModeSupport reads its version.
 */
package com.google.android.wearable;

public class WearableSharedLib {
    public static int version() {
        return 1;
    }
}
