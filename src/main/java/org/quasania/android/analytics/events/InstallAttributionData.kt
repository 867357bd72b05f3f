package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as AnalyticsPropertiesSource

/**
 * Analytics event for install attribution data from AppsFlyer.
 * Captures attribution information including:
 * - AppsFlyer ID
 * - Attribution source
 * - Campaign name when available
 * - Extra parameters
 * - Trigger context (first time vs update)
 */
data class InstallAttributionData(
    val appsFlyerId: String,
    val source: String,
    val campaign: String?,
    val isFromMediaSource: Boolean,
    val extraParams: Map<String, Any>,
    val isFirstTime: Boolean,
) : AnalyticsEvent(),
    AnalyticsPropertiesSource {
    override fun eventName(): String = "Install Attribution Data"

    override fun buildProperties(): Map<String, Any> {
        // The campaign key is omitted entirely, rather than sent as null, when there is no
        // campaign.
        val baseProps =
            if (campaign != null) {
                mapOf(
                    "appsflyer_id" to appsFlyerId,
                    "source" to source,
                    "campaign" to campaign,
                )
            } else {
                mapOf(
                    "appsflyer_id" to appsFlyerId,
                    "source" to source,
                )
            }

        // First time maps to "initialization", otherwise "update".
        val triggeredBy = if (isFirstTime) "initialization" else "update"
        // Map plus is right-biased: extraParams overrides appsflyer_id, source or campaign on a
        // clash, and triggered_by always wins.
        return baseProps + extraParams + mapOf("triggered_by" to triggeredBy)
    }

    /**
     * The source is also stored as a user attribute, not just an event property.
     */
    override fun userAttributes(): Map<String, String> =
        mapOf(
            "af_media_source" to source,
        )
}
