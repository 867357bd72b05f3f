/*
 * Singleton analytics event for a press of the search button; only its name is defined here.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object SearchButtonPressed : AnalyticsEvent() {

    override fun eventName(): String = "Search Button Pressed"
}
