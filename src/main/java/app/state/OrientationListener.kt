/*
 * Detects shakes from accelerometer samples and calls onShakeListener, optionally with a short
 * vibration. registerSensor needs a listener already set; each sample then has gravity removed
 * from its magnitude, and samples whose score falls strictly between 15 and 40 are counted. Three
 * counts with no gap over 500 ms fire the listener, and lastTriggerTime, shared by every instance
 * through the companion, blocks all samples for 2000 ms afterwards.
 */
package app.state

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import kotlin.math.sqrt

class OrientationListener(val activity: Activity) : SensorEventListener {
    companion object {
        var lastTriggerTime = 0L

        private const val SHAKE_INTERVAL = 2000L
        private const val SHAKE_TIMEOUT = 500L
        private const val MIN_MOTION_THRESHOLD = 15f
        private const val MAX_MOTION_THRESHOLD = 40f
        private const val SHAKE_COUNT = 3
    }

    var sensorManager: SensorManager? = null
    var onShakeListener: (() -> Unit)? = null
    var vibrateEnabled = false
    var shakeCount = 0
    var lastShakeTime = 0L
    var motionScore = SensorManager.GRAVITY_EARTH
    var currentAcceleration = SensorManager.GRAVITY_EARTH
    var previousAcceleration = SensorManager.GRAVITY_EARTH

    fun registerSensor() {
        // Returns without registering while no listener is set, so set onShakeListener first.
        if (onShakeListener == null) {
            return
        }

        sensorManager = (activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager?)
            ?.apply {
                // Unregistering first keeps repeated calls from adding this listener twice.
                unregisterListener(this@OrientationListener)
                registerListener(
                    this@OrientationListener,
                    getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        val currentTimeMillis = System.currentTimeMillis()
        val diffTime = currentTimeMillis - lastTriggerTime

        if (event == null ||
            event.sensor.type != Sensor.TYPE_ACCELEROMETER ||
            diffTime < SHAKE_INTERVAL
        ) {
            return
        }

        val x: Float = event.values[0]
        val y: Float = event.values[1]
        val z: Float = event.values[2]

        previousAcceleration = currentAcceleration
        val acceleration = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
        // Gravity is subtracted and negatives clamped: a reading of (0, 0, 30) gives 30 - 9.81 =
        // 20.19, while a phone lying still gives about 0.
        currentAcceleration = if (acceleration - SensorManager.GRAVITY_EARTH < 0) {
            0f
        } else {
            acceleration - SensorManager.GRAVITY_EARTH
        }
        val delta: Float = currentAcceleration - previousAcceleration
        // The deltas telescope, so after the first sample motionScore equals currentAcceleration;
        // the 20.19 example lands inside the counting window.
        motionScore += delta

        // A gap over 500 ms since the last counted sample restarts the count, and the current
        // sample is dropped rather than counted.
        if (shakeCount > 0 && (currentTimeMillis - lastShakeTime > SHAKE_TIMEOUT)) {
            shakeCount = 0
            return
        }

        if (motionScore > MIN_MOTION_THRESHOLD && motionScore < MAX_MOTION_THRESHOLD) {
            lastShakeTime = currentTimeMillis
            shakeCount += 1
        }

        if (shakeCount >= SHAKE_COUNT) {
            val listener = onShakeListener
            if (listener != null) {
                listener.invoke()

                if (vibrateEnabled) {
                    val context = activity
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val vm = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?
                        vm?.defaultVibrator?.vibrate(VibrationEffect.createOneShot(250, 80))
                    } else {
                        @Suppress("DEPRECATION")
                        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                        v?.vibrate(250)
                    }
                }
            }

            // Set even when no listener is present, starting the 2000 ms hold-off.
            lastTriggerTime = currentTimeMillis
            shakeCount = 0
        }
    }
}
