/*
 * Runs a one-off action when a view is attached to or detached from its window, with the action
 * chosen by kind. Kind 0 unregisters itself from its host view and disposes a composition handle
 * on detach. Kind 1 registers an activity's window token with a sidecar on attach. Any other kind
 * inserts a layer view as the host group's first child. Kind 1 and the other kinds remove the
 * listener from the view that called them, so each fires at most once per registration.
 */
package app.interop

import android.app.Activity
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import app.layers.LayerView
import app.sidecar.SidecarCompat
import app.store.CompositionHandle
import java.lang.ref.WeakReference

/**
 * kind decides both which callback acts and how host and payload are cast, so a mismatched pair
 * throws a ClassCastException at the first callback.
 */
class AttachListener : View.OnAttachStateChangeListener {
    @JvmField val kind: Int
    /**
     * A View for kind 0, a SidecarCompat for kind 1, and a ViewGroup for any other kind.
     */
    @JvmField val host: Any
    /**
     * A CompositionHandle for kind 0, a WeakReference to an Activity for kind 1, and a LayerView
     * for any other kind.
     */
    @JvmField val payload: Any

    constructor(kind: Int, view: View, payload: Any) {
        this.kind = kind
        this.host = view
        this.payload = payload
    }

    /**
     * The activity is held weakly, so a pending listener does not keep a finished activity
     * reachable.
     */
    constructor(sidecarCompat: SidecarCompat, activity: Activity) {
        this.kind = 1
        this.host = sidecarCompat
        this.payload = WeakReference(activity)
    }

    private fun ensureAttached(view: View) {}

    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> {}
            1 -> {
                // Removed before the checks below, so if the activity or token is missing,
                // registration is dropped rather than retried on a later attach.
                view.removeOnAttachStateChangeListener(this)
                // The result is null once the activity has been collected.
                val activity = (payload as WeakReference<*>).get() as Activity?
                val token: IBinder?
                token = if (activity != null && activity.window != null && activity.window.attributes != null) {
                    activity.window.attributes.token
                } else {
                    null
                }
                // Both values are needed to register; without them nothing is sent to the sidecar.
                if (activity == null || token == null) {
                    return
                }
                (host as SidecarCompat).register(token, activity)
            }
            else -> {
                (host as ViewGroup).addView(payload as LayerView, 0)
                // The layer is inserted at index 0, so it sits under the group's existing children
                // in drawing order.
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            // Cleanup for kind 0 runs only on detach; its attach callback does nothing.
            0 -> {
                (host as View).removeOnAttachStateChangeListener(this)
                (payload as CompositionHandle).dispose()
            }
            1 -> {}
            else -> {
                (host as ViewGroup).addView(payload as LayerView, 0)
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

}
