package com.tellabex.messagecommunicationusingwearabledatalayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.ViewGroup;
import com.google.android.wearable.compat.WearableActivityController;
import com.tellabex.messagecommunicationusingwearabledatalayer.databinding.ActivityMainBinding;
import datalayer.ShadowWearable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowWearable.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = context.getSystemService(SensorManager.class);
    /**
     * Sensor objects built by the shadow; the sensor manager knows them only after addSensor, so
     * the activity sees no sensors unless launchWithSensors adds them.
     */
    private final Sensor heartRate = ShadowSensor.newInstance(Sensor.TYPE_HEART_RATE);
    private final Sensor steps = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);

    @Before
    public void setUp() {
        ShadowWearable.reset();
    }

    /** Starts MainActivity from the manifest's launcher intent and lets it settle. */
    static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails the test if the manifest's launcher entry points anywhere but MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start, postCreate, resume and visible, so it is
        // already resumed and showing.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Runs what startup posted to the main looper, such as data-layer task callbacks, before
        // any test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private ActivityController<MainActivity> launchWithSensors() {
        // Sensors must be known to the shadow manager before launch, since the activity looks them
        // up while it starts.
        shadowOf(sensorManager).addSensor(heartRate);
        shadowOf(sensorManager).addSensor(steps);
        return launch();
    }

    private void send(Sensor sensor, float value) {
        // Builds an event whose only value is values[0] and hands it to the listeners the shadow
        // manager holds.
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {value}).build());
    }

    private boolean savedRunning() {
        // Reads the same preference file and key the activity saves; an absent key counts as not
        // running.
        return context.getSharedPreferences("SensorPrefs", Context.MODE_PRIVATE).getBoolean("isServiceRunning", false);
    }

    @Test
    public void opensMainScreen() {
        MainActivity activity = launchWithSensors().get();
        ActivityMainBinding binding = activity.getBinding();

        // The binding's root is the first child of the content frame, so the activity set its
        // content from this binding.
        assertSame(binding.getRoot(), ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Service: Stopped", binding.statusTextView.getText().toString());
        assertTrue(binding.onButton.isEnabled());
        assertFalse(binding.offButton.isEnabled());
        assertEquals("BPM", binding.heartRateTextView.getText().toString());
        assertEquals("Pas", binding.stepsTextView.getText().toString());
        assertNotNull(binding.heartRateIcon.getDrawable());
        assertNotNull(binding.stepsIcon.getDrawable());
        assertNotNull(binding.deviceConnectionStatusTextView.getText());
        // With both sensors present, no warning toast is shown.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void missingSensorsOnlyWarn() {
        ActivityMainBinding binding = launch().get().getBinding();

        assertTrue(ShadowToast.showedToast("Heart Rate Sensor not available!"));
        assertTrue(ShadowToast.showedToast("Step Counter Sensor not available!"));
        assertEquals("Service: Stopped", binding.statusTextView.getText().toString());
    }

    @Test
    public void onButtonStartsMonitoringAndShowsReadings() {
        MainActivity activity = launchWithSensors().get();
        ActivityMainBinding binding = activity.getBinding();

        binding.onButton.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SensorService.class.getName(), started.getComponent().getClassName());
        assertTrue(savedRunning());
        assertEquals("Service: Running", binding.statusTextView.getText().toString());
        assertFalse(binding.onButton.isEnabled());
        assertTrue(binding.offButton.isEnabled());
        assertTrue(shadowOf(sensorManager).hasListener(activity, heartRate));
        assertTrue(shadowOf(sensorManager).hasListener(activity, steps));
        // Both permissions are requested together in one call, body sensors first.
        assertArrayEquals(new String[] {Manifest.permission.BODY_SENSORS, Manifest.permission.ACTIVITY_RECOGNITION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        send(heartRate, 72f);
        send(steps, 1234f);
        // 72f shows as its float text 72.0, while 1234f shows as a whole number.
        assertEquals("72.0 BPM", binding.heartRateTextView.getText().toString());
        assertEquals("1234 Pas", binding.stepsTextView.getText().toString());
    }

    @Test
    public void offButtonStopsMonitoringAndResetsTexts() {
        MainActivity activity = launchWithSensors().get();
        ActivityMainBinding binding = activity.getBinding();
        binding.onButton.performClick();
        send(heartRate, 72f);

        binding.offButton.performClick();

        Intent stopped = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertEquals(SensorService.class.getName(), stopped.getComponent().getClassName());
        // hasListener without a sensor argument checks for a registration on any sensor.
        assertFalse(shadowOf(sensorManager).hasListener(activity));
        assertFalse(savedRunning());
        assertEquals("Service: Stopped", binding.statusTextView.getText().toString());
        assertTrue(binding.onButton.isEnabled());
        assertFalse(binding.offButton.isEnabled());
        assertEquals("BPM", binding.heartRateTextView.getText().toString());
        assertEquals("Pas", binding.stepsTextView.getText().toString());

        send(heartRate, 80f);
        send(steps, 99f);
        // Readings sent after stopping leave the unit-only texts alone, since the activity is no
        // longer registered.
        assertEquals("BPM", binding.heartRateTextView.getText().toString());
        assertEquals("Pas", binding.stepsTextView.getText().toString());
    }

    @Test
    public void savedStateSurvivesPauseResumeAndNewLaunch() {
        ActivityController<MainActivity> controller = launchWithSensors();
        MainActivity activity = controller.get();
        activity.getBinding().onButton.performClick();

        controller.pause();
        // Pausing drops the listeners even while the service is marked as running.
        assertFalse(shadowOf(sensorManager).hasListener(activity));

        controller.resume();
        assertTrue(shadowOf(sensorManager).hasListener(activity, heartRate));
        assertTrue(shadowOf(sensorManager).hasListener(activity, steps));
        assertEquals("Service: Running", activity.getBinding().statusTextView.getText().toString());

        controller.pause().stop().destroy();
        MainActivity relaunched = launch().get();
        // A new activity instance restores the running state, button states and listeners from the
        // saved preference.
        assertEquals("Service: Running", relaunched.getBinding().statusTextView.getText().toString());
        assertFalse(relaunched.getBinding().onButton.isEnabled());
        assertTrue(relaunched.getBinding().offButton.isEnabled());
        assertTrue(shadowOf(sensorManager).hasListener(relaunched, heartRate));
    }

    @Test
    public void ambientModeTurnsReadingsWhiteAndBack() {
        ActivityMainBinding binding = launchWithSensors().get().getBinding();

        // latest is the stub controller made for this activity's ambient support; enterAmbient
        // calls the activity's ambient callback directly.
        WearableActivityController.latest.enterAmbient();
        assertEquals(Color.WHITE, binding.heartRateTextView.getCurrentTextColor());
        assertEquals(Color.WHITE, binding.stepsTextView.getCurrentTextColor());

        WearableActivityController.latest.exitAmbient();
        assertEquals(Color.BLACK, binding.heartRateTextView.getCurrentTextColor());
        assertEquals(Color.BLACK, binding.stepsTextView.getCurrentTextColor());
    }
}
