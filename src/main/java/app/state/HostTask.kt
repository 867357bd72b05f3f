/*
 * Runs one of two jobs for a ComposeHostController, chosen by kind. Kind 0 rereads the overlay
 * state and launches a coroutine on the host's scope when a state exists. Any other kind undoes
 * attach: it removes the lifecycle observer and the host view, unregisters the listener, back
 * callback and sensor, and resets the host's fields.
 */
package app.state

import android.hardware.SensorManager
import androidx.lifecycle.v0_2
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import r00.b0_2
import r00.d0_2
import app.transition2.o_2
import app.lifecycle2.ActivityTracker
import app.widget5.p_2

class HostTask(
    @JvmField val host: ComposeHostController,
    @JvmField val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val scope: o_2? = ((host.sessionLazy as ix.m).value as p_2).c(host.renderContext)
                val updatedOverlayState = scope?.c()
                // No coroutine is launched when the session has no scope for the render context or
                // no state.
                if (updatedOverlayState != null) {
                    d0_2.A(
                        (host.coroutineScopeLazy as ix.m).value as b0_2,
                        null,
                        null,
                        a0.d_2(27, host, updatedOverlayState, null),
                        3
                    )
                }
            }

            else -> {
                val existingHost = host.hostRef.get()
                // The lifecycle observer is removed before the subclass removes the view, and both
                // are skipped once the weak reference is empty.
                existingHost?.let { hostView ->
                    v0_2.f(hostView)?.lifecycle?.c(host.lifecycleObserver)
                    host.removeHostFrom(hostView)
                }
                ActivityTracker.activeListeners.remove(host.listener)
                host.backCallback.remove()
                val listener = host.orientationListener
                if (listener != null) {
                    listener.listener = null
                    val sensorManager: SensorManager? = listener.sensorManager
                    sensorManager?.unregisterListener(listener)
                    listener.sensorManager = null
                }
                // The fields are reset last, so a repeated run finds nothing left to unregister.
                host.orientationListener = null
                host.content = null
                host.hostRef = WeakReference(null)
            }
        }
    }
}
