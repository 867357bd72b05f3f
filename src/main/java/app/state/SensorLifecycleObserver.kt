/*
 * Unregisters the host's orientation sensor listener when the lifecycle pauses and calls start on
 * it again on resume. When no listener exists, both callbacks do nothing.
 */
package app.state

import android.hardware.SensorManager
import androidx.lifecycle.f_2
import androidx.lifecycle.w_2

class SensorLifecycleObserver(@JvmField val host: ComposeHostController) : f_2 {
    override fun onPause(owner: w_2) {
        val listener = host.orientationListener
        if (listener != null) {
            val sensorManager: SensorManager? = listener.sensorManager
            sensorManager?.unregisterListener(listener)
            listener.sensorManager = null
        }
    }

    override fun onResume(owner: w_2) {
        super.onResume(owner)
        host.orientationListener?.start()
    }
}
