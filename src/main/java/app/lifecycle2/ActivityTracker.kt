/*
 * Uses Android activity lifecycle callbacks to remember the foreground activity and to launch
 * resume on registered state hosts. When a different activity resumes, it becomes the current one,
 * and hosts in ActiveState outside a RenderContext resume. After any creation from saved state,
 * every non-null host resumes on the next resume and the flag resets.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.render.RenderContext
import app.state.ActiveState
import app.state.StateHolder
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.HashSet

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * The reference is weak so the tracker does not keep a finished activity alive, and get()
     * returns null once it is collected.
     */
    private var currentActivityRef: WeakReference<Activity>? = null
    private var wasPaused = false

    // Set when an activity is created from saved state
    private var recreated = false
    val activeListeners = HashSet<StateHolder>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            recreated = true
        }
    }

    override fun onActivityStarted(activity: Activity) { }

    override fun onActivityResumed(activity: Activity) {
        wasPaused = false
        // This is also true when the held activity has been collected, since null differs from any
        // activity.
        val newlyResumed = getCurrentActivity() != activity
        if (newlyResumed) {
            currentActivityRef = WeakReference(activity)
            activeListeners.forEach { stateHolder ->
                val host = stateHolder.owner.host
                if (host != null && host.context.content !is RenderContext && host.uiState.value is ActiveState) {
                    host.scope.launch { host.resume() }
                }
            }
        }
        // This runs apart from the check above, so one resume can launch the same host twice.
        if (recreated) {
            activeListeners.forEach { stateHolder ->
                val host = stateHolder.owner.host
                if (host != null) {
                    host.scope.launch { host.resume() }
                }
            }
            recreated = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        wasPaused = true
    }

    override fun onActivityStopped(activity: Activity) { }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityDestroyed(activity: Activity) { }

    fun getCurrentActivity(): Activity? {
        return currentActivityRef?.get()
    }
}
