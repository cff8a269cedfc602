/*
 * A started-only service: onCreate looks up the sensor manager and registers itself for the
 * default heart-rate and step-counter sensors at the normal delay. onSensorChanged chooses a log
 * line by sensor type. onDestroy unregisters the service from all sensors. onBind returns null, so
 * the service can be started but not bound.
 */
package com.tellabex.messagecommunicationusingwearabledatalayer

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import android.util.Log

/**
 * Started by MainActivity's on button and stopped by its off button: while it runs, it keeps the
 * heart-rate and step-counter sensors registered and logs each reading.
 */
class SensorService : Service(), SensorEventListener {

    val TAG_SENSOR_SERVICE = "SensorService"
    lateinit var sensorManager: SensorManager

    override fun onCreate() {
        super.onCreate()
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val heartRateSensor = sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE)
        val stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        sensorManager.registerListener(this, heartRateSensor, SensorManager.SENSOR_DELAY_NORMAL)
        sensorManager.registerListener(this, stepCounterSensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event, or an event from any other sensor type, matches no branch and logs
        // nothing.
        when (event?.sensor?.type) {
            Sensor.TYPE_HEART_RATE -> Log.d(TAG_SENSOR_SERVICE, "Heart rate: ${event.values[0]} BPM")
            // The step count arrives as a float and toInt drops the fraction, so 1234.0 is logged
            // as 1234.
            Sensor.TYPE_STEP_COUNTER -> Log.d(TAG_SENSOR_SERVICE, "Steps: ${event.values[0].toInt()} Pas")
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() {
        sensorManager.unregisterListener(this)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
