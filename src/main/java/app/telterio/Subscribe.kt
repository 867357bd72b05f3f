/*
 * The Activity is held weakly, so a pending event does not keep it reachable.
 */
package app.telterio

import android.app.Activity
import java.lang.ref.WeakReference

data class Subscribe(
        val activity: WeakReference<Activity>,
        val isNativeSubscription: Boolean,
    ) : TelteRioEvent()
