/*
 * Pairs a weakly held activity with an event type, as a data class.
 */
package app.activity2

import java.lang.ref.WeakReference

data class ActivityCallbackEvent(
    val activity: WeakReference<*>,
    val type: ActivityEventType
)
