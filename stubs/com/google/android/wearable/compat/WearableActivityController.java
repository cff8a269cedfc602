/*
 * Stand-in for the Wear OS system library's ambient controller (com.google.android.wearable) that a
 * watch provides and no registry serves, compiled for the Robolectric runs only. It has the members
 * that AmbientModeSupport calls and keeps the callback it is given, so that the simulated watch can
 * enter and leave ambient mode through enterAmbient and exitAmbient.
 */
package com.google.android.wearable.compat;

import android.app.Activity;
import android.os.Bundle;
import java.io.FileDescriptor;
import java.io.PrintWriter;

public class WearableActivityController {
    /** The controller made last, that of the activity most recently attached to ambient support. */
    public static WearableActivityController latest;

    private final AmbientCallback callback;
    private boolean ambient;

    public WearableActivityController(String tag, Activity activity, AmbientCallback callback) {
        this.callback = callback;
        latest = this;
    }

    public abstract static class AmbientCallback {
        public void onEnterAmbient(Bundle ambientDetails) {}

        public void onUpdateAmbient() {}

        public void onExitAmbient() {}

        public void onInvalidateAmbientOffload() {}
    }

    /** The watch enters ambient mode. */
    public void enterAmbient() {
        ambient = true;
        callback.onEnterAmbient(new Bundle());
    }

    /** The watch leaves ambient mode. */
    public void exitAmbient() {
        ambient = false;
        callback.onExitAmbient();
    }

    /**
     * Empty here: ambient mode changes only by enterAmbient and exitAmbient, not by the system as
     * on a watch.
     */
    public void onCreate() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {}

    public void setAmbientEnabled() {}

    public void setAutoResumeEnabled(boolean enabled) {}

    public void setAmbientOffloadEnabled(boolean enabled) {}

    public boolean isAmbient() {
        return ambient;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {}
}
