/*
 * Reports that a pack was favorited. Its properties are exactly those of the media parameters it
 * holds.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.MediaParameters
import app.analytics5.AnalyticsEvent

data class PackFavorited(val mediaParams: MediaParameters) : AnalyticsEvent() {
    override fun eventName() = "Pack Favorited"
    override fun buildProperties(): Map<String, Any> {
        return mediaParams.properties
    }
}
