/*
 * Feeds the shake listener synthetic accelerometer readings and counts how often its shake
 * callback fires. The last trigger time is kept on the listener's class rather than on an
 * instance, so it persists between tests. setUp zeroes it before building a listener on a
 * Robolectric activity, so a trigger from an earlier test cannot start this one inside the
 * cool-down.
 */
package app.state

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class OrientationListenerTest {
    private val accelerometer: Sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
    private lateinit var listener: OrientationListener
    private var shakes = 0

    @Before
    fun setUp() {
        OrientationListener.lastTriggerTime = 0L
        listener = OrientationListener(Robolectric.buildActivity(Activity::class.java).get())
        listener.onShakeListener = { shakes++ }
    }

    /**
     * Only x is set, so the score depends on x alone. The event goes straight to onSensorChanged,
     * with no registration at the SensorManager.
     */
    private fun reading(x: Float) = listener.onSensorChanged(
        SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(x, 0f, 0f)).build(),
    )

    @Test
    fun threeShakesInARowTriggerOnceAndStrongOrWeakMotionDoesNot() {
        // 30 m/s² less gravity scores about 20: inside the 15..40 band.
        repeat(2) { reading(30f) }
        assertEquals(0, shakes)
        reading(30f)
        assertEquals(1, shakes)
        // Within two seconds of a trigger every reading is dropped.
        repeat(3) { reading(30f) }
        assertEquals(1, shakes)

        // Zeroing the trigger time ends the cool-down, so the readings after it are judged by the
        // band alone.
        OrientationListener.lastTriggerTime = 0L
        // Above the band (60 scores about 50) and at rest nothing counts.
        repeat(3) { reading(60f) }
        repeat(3) { reading(SensorManager.GRAVITY_EARTH) }
        assertEquals(1, shakes)
    }
}
