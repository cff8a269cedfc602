/*
 * Exercises MainActivity's use of the Wearable data layer. Two tests run with ShadowWearable,
 * whose static lists of phones and listeners decide what the node lookup returns and let the test
 * play the phone side. One test runs without it, so the lookup fails. Each test resets those lists
 * first, then checks the connection-status text, listener registration across the activity
 * lifecycle, and the lines logged under the receive1 tag.
 */
package com.tellabex.messagecommunicationusingwearabledatalayer;

import static com.tellabex.messagecommunicationusingwearabledatalayer.MainActivityTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import datalayer.ShadowWearable;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Through the data layer stand-in, and once through the real library, which finds no Play services. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    @Before
    public void setUp() {
        ShadowWearable.reset();
    }

    private static List<String> logged() {
        return ShadowLog.getLogsForTag("receive1").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    @Config(shadows = ShadowWearable.class)
    public void showsFirstPairedPhoneOrNone() {
        MainActivity alone = launch().get();
        assertEquals("Not Connected", alone.getBinding().deviceConnectionStatusTextView.getText().toString());
        assertFalse(alone.getMobileDeviceConnected());

        // The expected name and id are those of node-1, so the activity uses only the first node
        // the lookup returns.
        ShadowWearable.pairPhone("node-1", "Pixel");
        ShadowWearable.pairPhone("node-2", "Galaxy");
        MainActivity paired = launch().get();
        assertEquals("Connected to Pixel", paired.getBinding().deviceConnectionStatusTextView.getText().toString());
        assertEquals("node-1", paired.getMobileNodeUri());
        assertTrue(paired.getMobileDeviceConnected());
    }

    @Test
    public void failedNodeLookupShowsConnectionError() throws InterruptedException {
        TextView status = launch().get().getBinding().deviceConnectionStatusTextView;
        String before = status.getText().toString();
        // The failure comes back from Play services' own thread a few ms after launch.
        for (int i = 0; i < 250 && status.getText().toString().equals(before); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Connection Error", status.getText().toString());
    }

    @Test
    @Config(shadows = ShadowWearable.class)
    public void listenersFollowResumeAndPauseAndLogWhatArrives() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        assertTrue(ShadowWearable.dataListeners.contains(activity));
        assertTrue(ShadowWearable.messageListeners.contains(activity));
        assertTrue(ShadowWearable.capabilityListeners.contains(activity));

        ShadowWearable.sendMessage("/message-item-received", "hello".getBytes(StandardCharsets.UTF_8));
        ShadowWearable.changeCapability("phone_app");
        ShadowWearable.changeDataItem(Uri.parse("wear://node-1/count"));
        ShadowWearable.deleteDataItem(Uri.parse("wear://node-1/gone"));
        assertEquals(List.of("Message received: hello", "Capability changed: phone_app",
                "Data changed at: wear://node-1/count"), logged());

        controller.pause();
        assertTrue(ShadowWearable.dataListeners.isEmpty());
        assertTrue(ShadowWearable.messageListeners.isEmpty());
        assertTrue(ShadowWearable.capabilityListeners.isEmpty());
    }
}
