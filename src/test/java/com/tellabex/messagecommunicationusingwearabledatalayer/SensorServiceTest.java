/*
 * Runs SensorService through Robolectric's service controller. Both sensors are added to the
 * shadow sensor manager before create, so the service's default-sensor lookups find them. One
 * reading per sensor is then sent and the lines logged under the service's tag are compared.
 * Destroy must leave no registration.
 */
package com.tellabex.messagecommunicationusingwearabledatalayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import org.robolectric.RuntimeEnvironment;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SensorServiceTest {
    @Test
    public void registersWhileStartedAndLogsReadings() {
        SensorManager sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        Sensor heartRate = ShadowSensor.newInstance(Sensor.TYPE_HEART_RATE);
        Sensor steps = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(heartRate);
        sensors.addSensor(steps);

        // startCommand passes flags 0 and start id 1; registration already happens in create.
        ServiceController<SensorService> controller = Robolectric.buildService(SensorService.class).create().startCommand(0, 1);
        SensorService service = controller.get();
        assertTrue(sensors.hasListener(service, heartRate));
        assertTrue(sensors.hasListener(service, steps));

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(heartRate).setValues(new float[] {72f}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(steps).setValues(new float[] {1234f}).build());
        List<String> logged = ShadowLog.getLogsForTag("SensorService").stream().map(log -> log.msg).collect(Collectors.toList());
        // 72f logs as 72.0 from its float text, while 1234f goes through toInt and logs as 1234.
        assertEquals(List.of("Heart rate: 72.0 BPM", "Steps: 1234 Pas"), logged);

        controller.destroy();
        // destroy runs onDestroy, whose single unregister call covers both sensors.
        assertFalse(sensors.hasListener(service));
    }
}
