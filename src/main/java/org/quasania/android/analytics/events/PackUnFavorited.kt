/*
 * Analytics event named "Pack UnFavorited" whose reported properties are simply the properties map
 * taken from the supplied media parameters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class PackUnFavorited(
    val mediaParams: MediaParameters
) : AnalyticsEvent() {
    override fun eventName() = "Pack UnFavorited"

    override fun buildProperties(): Map<String, Any> =
        mediaParams.properties
}
