/*
 * Reports selection of the Life tab as a single shared event object.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object SelectedLifeTab : AnalyticsEvent() {
    override fun eventName(): String {
        return "Selected Life Tab"
    }
}
