/*
 * Shows live heart rate and step counter readings on a watch screen while a sensor service is
 * flagged as running, and reports whether a paired node is reachable. The running flag lives in
 * SharedPreferences under "isServiceRunning": the start and stop paths write it, and updateUIState
 * reads it to set the buttons, the status text and the sensor listener registration. onResume
 * attaches the sensor listener and the Wearable data, message and capability listeners, and
 * onPause detaches them, so callbacks only arrive while the activity is in the foreground.
 * Incoming data, messages and capability changes are only logged. Ambient mode switches the colour
 * of the reading text.
 */
package com.tellabex.messagecommunicationusingwearabledatalayer

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.wear.ambient.AmbientModeSupport
import com.tellabex.messagecommunicationusingwearabledatalayer.databinding.ActivityMainBinding
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable

/**
 * One instance serves as the listener for every client and for the sensor manager, so each
 * registration passes this, and onPause has to remove it from each of them.
 */
class MainActivity : AppCompatActivity(),
    AmbientModeSupport.AmbientCallbackProvider,
    DataClient.OnDataChangedListener,
    MessageClient.OnMessageReceivedListener,
    CapabilityClient.OnCapabilityChangedListener,
    SensorEventListener {

    val TAG_MESSAGE_RECEIVED = "receive1"
    val MESSAGE_ITEM_RECEIVED_PATH: String = "/message-item-received"
    /**
     * Set to the id of the first connected node by checkForConnectedNodes. It is not cleared when
     * a later lookup finds no node or fails; only mobileDeviceConnected is reset.
     */
    var mobileNodeUri: String? = null
    var mobileDeviceConnected = false
    lateinit var binding: ActivityMainBinding
    lateinit var ambientController: AmbientModeSupport.AmbientController

    // Sensor management
    lateinit var sensorManager: SensorManager
    /**
     * Null when the device lacks that sensor type; initializeSensors shows a toast for each
     * missing one.
     */
    var heartRateSensor: Sensor? = null
    var stepCounterSensor: Sensor? = null
    /**
     * Hold the latest readings; stepCount truncates the float value that the sensor delivers.
     */
    var heartRate: Float = 0f
    var stepCount: Int = 0

    // SharedPreferences for sensor status
    lateinit var sharedPreferences: SharedPreferences

    /**
     * sharedPreferences and the sensor fields must be set before updateUIState runs, because it
     * reads both lateinit properties; reversing that order throws
     * UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialisation des SharedPreferences
        sharedPreferences = getSharedPreferences("SensorPrefs", MODE_PRIVATE)

        // Initialisation des capteurs
        initializeSensors()

        // Configuration du mode ambiant
        ambientController = AmbientModeSupport.attach(this)

        // Vérification de la connexion du téléphone mobile
        checkForConnectedNodes()

        // Configuration des boutons pour démarrer/arrêter le service de capteurs
        binding.onButton.setOnClickListener {
            // Only the start branch is reachable from this button; the off button goes through
            // stopSensorService instead of startSensorService(false).
            startSensorService(true)  // Activer le capteur
        }
        binding.offButton.setOnClickListener {
            stopSensorService()  // Désactiver le capteur
        }

        // Mettre à jour l'UI en fonction de l'état du service
        updateUIState()
    }

    /**
     * Looks up the default heart rate and step counter sensors once; later registration code
     * reuses these fields.
     */
    fun initializeSensors() {
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        heartRateSensor = sensorManager.getDefaultSensor(Sensor.TYPE_HEART_RATE)
        stepCounterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        if (heartRateSensor == null) {
            Toast.makeText(this, "Heart Rate Sensor not available!", Toast.LENGTH_SHORT).show()
        }
        if (stepCounterSensor == null) {
            Toast.makeText(this, "Step Counter Sensor not available!", Toast.LENGTH_SHORT).show()
        }
    }

    // Démarrer le SensorService lorsque le premier bouton est pressé
    fun startSensorService(start: Boolean) {
        val sensorIntent = Intent(this, SensorService::class.java)

        if (start) {
            // Both sensors need runtime permissions; once they are granted, onResume registers them.
            val permissions = arrayOf(Manifest.permission.BODY_SENSORS, Manifest.permission.ACTIVITY_RECOGNITION)
            // Request code 1 is passed, but the service start and the saved flag below do not wait
            // for the user's answer; they run in the same call whether or not access is granted.
            if (permissions.any { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }) requestPermissions(permissions, 1)
            startService(sensorIntent)  // Démarrer le service
            sharedPreferences.edit().putBoolean("isServiceRunning", true).apply()  // Sauvegarder l'état
        } else {
            stopService(sensorIntent)  // Arrêter le service
            sharedPreferences.edit().putBoolean("isServiceRunning", false).apply()  // Sauvegarder l'état
        }

        // The flag is now true or false, so this call also registers or unregisters the sensor
        // listener to match.
        updateUIState()  // Mettre à jour l'état UI
    }

    // Arrêter le SensorService lorsque le Deuxieme bouton est pressé
    fun stopSensorService() {
        val serviceIntent = Intent(this, SensorService::class.java)
        stopService(serviceIntent)
        sensorManager.unregisterListener(this)  // Désenregistrer les capteurs

        // Sauvegarder l'état
        sharedPreferences.edit().putBoolean("isServiceRunning", false).apply()

        updateUIState()

        // Resets both readings to their bare unit labels so stale values are not shown after
        // stopping.
        binding.heartRateTextView.text = "BPM"
        binding.stepsTextView.text = "Pas"
    }

    // Mettre à jour l'interface en fonction de l'état du service
    fun updateUIState() {
        // Defaults to false, so a fresh install starts in the stopped state with only the on
        // button enabled.
        val isServiceRunning = sharedPreferences.getBoolean("isServiceRunning", false)

        binding.onButton.isEnabled = !isServiceRunning
        binding.offButton.isEnabled = isServiceRunning
        binding.statusTextView.text = if (isServiceRunning) "Service: Running" else "Service: Stopped"

        if (isServiceRunning) {
            sensorManager.registerListener(this, heartRateSensor, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager.registerListener(this, stepCounterSensor, SensorManager.SENSOR_DELAY_NORMAL)
        } else {
            sensorManager.unregisterListener(this)
        }
    }

    /**
     * The lookup is asynchronous; the UI text changes when the Task completes, not when this
     * method returns. With two connected nodes, only the first in the returned list is used.
     */
    fun checkForConnectedNodes() {
        val nodeClient = Wearable.getNodeClient(this)
        nodeClient.connectedNodes
            .addOnSuccessListener { nodes ->
                if (nodes.isNotEmpty()) {
                    mobileNodeUri = nodes.first().id
                    mobileDeviceConnected = true
                    binding.deviceConnectionStatusTextView.text = "Connected to ${nodes.first().displayName}"
                } else {
                    mobileDeviceConnected = false
                    binding.deviceConnectionStatusTextView.text = "Not Connected"
                }
            }
            .addOnFailureListener { e ->
                mobileDeviceConnected = false
                binding.deviceConnectionStatusTextView.text = "Connection Error"
                Log.e(TAG_MESSAGE_RECEIVED, "Failed to get connected nodes.", e)
            }
    }

    // SensorEventListener callbacks
    override fun onSensorChanged(event: SensorEvent?) {
        // A null event or an unrelated sensor type matches no branch and is ignored.
        when (event?.sensor?.type) {
            Sensor.TYPE_HEART_RATE -> {
                heartRate = event.values[0]
                binding.heartRateTextView.text = "${heartRate} BPM"
            }
            Sensor.TYPE_STEP_COUNTER -> {
                // The step counter reports a running total rather than steps per event, so a value
                // of 1234.0 is shown as "1234 Pas".
                stepCount = event.values[0].toInt()
                binding.stepsTextView.text = "$stepCount Pas"
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    // Lifecycle management
    override fun onResume() {
        super.onResume()
        // Vérifiez si le service est en cours d'exécution
        val isServiceRunning = sharedPreferences.getBoolean("isServiceRunning", false)
        if (isServiceRunning) {
            // Enregistrer les écouteurs si le service est actif
            sensorManager.registerListener(this, heartRateSensor, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager.registerListener(this, stepCounterSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
        Wearable.getDataClient(this).addListener(this)
        Wearable.getMessageClient(this).addListener(this)
        Wearable.getCapabilityClient(this).addListener(
            this,
            Uri.parse("wear://"),
            CapabilityClient.FILTER_REACHABLE
        )
        // Connection status is refreshed on each resume, since this class keeps no node listener
        // between pauses.
        checkForConnectedNodes()
        updateUIState()  // Mettre à jour l'UI basé sur l'état sauvegardé
    }

    /**
     * Stops all sensor updates to this activity without touching the saved flag, so onResume can
     * restore them.
     */
    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)  // Désenregistrer les capteurs
        Wearable.getDataClient(this).removeListener(this)
        Wearable.getMessageClient(this).removeListener(this)
        Wearable.getCapabilityClient(this).removeListener(this)
    }

    // Communication callbacks
    override fun onDataChanged(dataEvents: DataEventBuffer) {
        // Only TYPE_CHANGED events are logged; deleted items are skipped.
        dataEvents.forEach { event ->
            if (event.type == DataEvent.TYPE_CHANGED) {
                val uri: Uri = event.dataItem.uri
                Log.d(TAG_MESSAGE_RECEIVED, "Data changed at: $uri")
            }
        }
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        // The payload bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        Log.d(TAG_MESSAGE_RECEIVED, "Message received: ${String(messageEvent.data)}")
    }

    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        Log.d(TAG_MESSAGE_RECEIVED, "Capability changed: ${capabilityInfo.name}")
    }

    // AmbientMode callbacks
    override fun getAmbientCallback(): AmbientModeSupport.AmbientCallback = MyAmbientCallback()

    /**
     * Declared inner so that it can reach binding and getColor on the enclosing activity.
     */
    inner class MyAmbientCallback : AmbientModeSupport.AmbientCallback() {
        override fun onEnterAmbient(ambientDetails: Bundle) {
            super.onEnterAmbient(ambientDetails)
            updateDisplayInAmbientMode(true)
        }

        override fun onExitAmbient() {
            super.onExitAmbient()
            updateDisplayInAmbientMode(false)
        }

        fun updateDisplayInAmbientMode(inAmbientMode: Boolean) {
            // White text in ambient mode and black text otherwise; the status and connection text
            // views keep their colours.
            val textColor = if (inAmbientMode) getColor(android.R.color.white) else getColor(android.R.color.black)
            binding.heartRateTextView.setTextColor(textColor)
            binding.stepsTextView.setTextColor(textColor)
        }
    }
}
