/*
 * Records a disabled app, always with reason "Bad App Store" and the given store.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class DisableApp(
    val appStore: String,
) : AnalyticsEvent() {

    override fun eventName() = "Disable App"

    override fun buildProperties() = mapOf("reason" to "Bad App Store", "android_store" to appStore)
}
