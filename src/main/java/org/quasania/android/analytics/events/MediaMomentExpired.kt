/*
 * Reports an expired media moment as an analytics event whose single property is the share token.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class MediaMomentExpired(val sharedToken: String) : AnalyticsEvent() {
    override fun buildProperties(): EventProperties {
        return mapOf("shareToken" to sharedToken)
    }

    override fun eventName(): String {
        return "Media Moment Expired"
    }
}
