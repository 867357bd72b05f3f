/*
 * Reports a canceled countdown with one property naming how it was canceled.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

class MeditationCountdownCanceled(val type: Type) : AnalyticsEvent() {
    enum class Type { X, Skip }
    override fun eventName() = "Daily Meditation Countdown Canceled"

    override fun buildProperties(): Map<String, Any> {
        // X is sent as "x" and Skip as "skip".
        return mapOf("cancel_type" to type.name.lowercase())
    }
}
