package com.tellabex.messagecommunicationusingwearabledatalayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.tellabex.messagecommunicationusingwearabledatalayer.databinding.ActivityMainBinding;
import datalayer.ShadowWearable;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (not part of the default test run): launches the app as the watch's launcher does, with
 * the phone named by -Dphone paired (none without it), prints the main screen and saves its picture
 * to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWearable.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchWatchApp {
    @Test
    public void start() throws IOException {
        ShadowWearable.reset();
        String phone = System.getProperty("phone", "");
        if (!phone.isEmpty()) {
            ShadowWearable.pairPhone("phone-1", phone);
        }
        MainActivity activity = MainActivityTest.launch().get();
        ActivityMainBinding binding = activity.getBinding();
        System.out.println("statusTextView: " + binding.statusTextView.getText());
        System.out.println("heartRateTextView: " + binding.heartRateTextView.getText());
        System.out.println("stepsTextView: " + binding.stepsTextView.getText());
        System.out.println("deviceConnectionStatusTextView: " + binding.deviceConnectionStatusTextView.getText());
        // Prints offButton whenever onButton is disabled, without checking offButton itself.
        System.out.println("enabled: " + (binding.onButton.isEnabled() ? "onButton" : "offButton"));

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode on the class
        // is what makes draw produce real pixels here.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The relative path is resolved against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
