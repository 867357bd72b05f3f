/*
 * Attaches a Compose view to the current activity's host view and later removes it, with
 * subclasses deciding how the view is created and removed. attach registers the activity listener
 * and builds the view. When the overlay state requires it, attach starts an orientation listener,
 * then registers gesture handling, the lifecycle observer and, optionally, a back callback. It
 * keeps a weak reference to the host and stores the renderer in content. detachSafely runs
 * HostTask kind 1 on the main thread, which undoes this using the same field instances.
 * SensorLifecycleObserver and HostTask read orientationListener, hostRef and content directly.
 */
package app.state

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.v0_2
import com.google.firebase.messaging.u_2
import app.backpress.f0_2
import app.backpress.z_2
import java.lang.ref.WeakReference
import kotlin.collections.y_2
import mi.h0_2
import mi.q0_2
import r00.b0_2
import app.lifecycle2.ActivityTracker
import va.e0_2
import app.widget5.p_2

abstract class ComposeHostController(
    @JvmField val scope: oj.a,
    @JvmField val renderContext: q0_2
) {
    @JvmField var content: HostContent? = null
    @JvmField var orientationListener: OrientationListener? = null

    /**
     * These four values are requested from scope with empty parameters. At each use they are cast
     * to ix.m and read through value.
     */
    @JvmField val sessionLazy: Any = scope.c(p_2::class, nj.b_2(y_2.Y(arrayOfNulls<Any>(0))))
    @JvmField val coroutineScopeLazy: Any = scope.c(b0_2::class, nj.b_2(y_2.Y(arrayOfNulls<Any>(0))))
    @JvmField val gestureLazy: Any = scope.c(hk.a::class, nj.b_2(y_2.Y(arrayOfNulls<Any>(0))))
    @JvmField val inputLazy: Any = scope.c(xh.e_2::class, nj.b_2(y_2.Y(arrayOfNulls<Any>(0))))

    /**
     * Only a weak reference is kept, so the controller does not hold the view alive. Teardown
     * resets this to an empty reference.
     */
    @JvmField var hostRef: WeakReference<ViewGroup?> = WeakReference(null)

    /**
     * These are created once per controller so teardown can remove exactly the instances attach
     * registered.
     */
    @JvmField val listener = HostActivityListener(this)
    @JvmField val lifecycleObserver = SensorLifecycleObserver(this)
    @JvmField val attachHelper = e0_2(this)
    @JvmField val backCallback = f0_2(1, this)

    fun attach(): Boolean {
        val activity = ActivityTracker.currentActivity()
        // attach returns false without changes when there is no current activity or
        // ActivityTracker reports a block.
        if (activity != null && !ActivityTracker.isBlocked) {
            ActivityTracker.activeListeners.add(listener)

            val hostView = u_2.i(activity)
            val composeView = createComposeView(hostView, activity)
            if (composeView != null) {
                val overlayState = ((sessionLazy as ix.m).value as p_2).c(renderContext)?.c()
                // The orientation listener is created only when the overlay state's q equals
                // h0_2.b. Its listener is set before start.
                if (overlayState?.q == h0_2.b) {
                    val sensorListener = OrientationListener(activity)
                    val task = HostTask(this, 0)
                    sensorListener.enabled = true
                    sensorListener.listener = task
                    sensorListener.start()
                    orientationListener = sensorListener
                }

                ((gestureLazy as ix.m).value as hk.a).a(hostView, activity)

                v0_2.f(hostView)?.lifecycle?.a(lifecycleObserver)

                if (usesBackCallback()) {
                    t4.a.G(hostView)?.let { owner ->
                        val callback: z_2 = backCallback
                        // Removing the callback first keeps it registered with at most one
                        // dispatcher when attach runs again.
                        callback.remove()
                        owner.onBackPressedDispatcher.b(callback)
                    }
                }

                hostRef = WeakReference(hostView)

                val coroutineScope = (coroutineScopeLazy as ix.m).value as b0_2
                val session = (sessionLazy as ix.m).value as p_2
                val host = scope.b(yh.b_2::class, nj.b_2(y_2.Y(arrayOfNulls<Any>(0)))) as yh.b_2
                val eventTracker = scope.b(ai.l::class, nj.b_2(y_2.Y(arrayOfNulls<Any>(0)))) as ai.l
                val renderer = HostContent(attachHelper, coroutineScope, session, eventTracker, host)

                composeView.setContent(r1.c_2(a3.y1_2(this, hostView, renderer, 4), true, -93427320))

                content = renderer
                return true
            }
        }
        return false
    }

    fun detachSafely() {
        val task = HostTask(this, 1)
        // On the main thread teardown runs at once. From any other thread it is posted to the main
        // looper as task 0 of ActionRunnable.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.invoke()
            return
        }
        Handler(Looper.getMainLooper()).post(ActionRunnable(0, task))
    }

    /** Whether the back press callback is registered while the host is attached. */
    abstract fun usesBackCallback(): Boolean

    abstract fun removeHostFrom(host: ViewGroup)

    abstract fun createComposeView(host: ViewGroup, activity: Activity): ComposeView?
}
