/*
 * Checks the generated view binding under Robolectric. Inflating the layout yields views whose ids
 * match the resource ids, and a root equal to rootView. Binding over a layout that holds only the
 * connection-status text view fails with a NullPointerException naming heartRateIcon, the first
 * required view the binding finds absent.
 */
package com.tellabex.messagecommunicationusingwearabledatalayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import androidx.wear.widget.BoxInsetLayout;
import com.tellabex.messagecommunicationusingwearabledatalayer.databinding.ActivityMainBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesEveryView() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.statusTextView, binding.statusTextView.getId());
        assertEquals(R.id.stepsTextView, binding.stepsTextView.getId());
        assertEquals(binding.rootView, binding.getRoot());
    }

    @Test
    public void namesFirstMissingView() {
        BoxInsetLayout layout = new BoxInsetLayout(context);
        TextView connection = new TextView(context);
        connection.setId(R.id.deviceConnectionStatusTextView);
        layout.addView(connection);

        NullPointerException e = assertThrows(NullPointerException.class, () -> ActivityMainBinding.bind(layout));
        // The message carries the full resource name, package plus id, which is why the expected
        // text is built from getPackageName.
        assertEquals("Missing required view with ID: " + context.getPackageName() + ":id/heartRateIcon", e.getMessage());
    }
}
