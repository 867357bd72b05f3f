/*
 * Describes the end of a profile visit as an analytics event. It reports the final tab, the
 * duration and chart visibility read from one SectionVisibility, whose attribute map is also
 * returned through ComposerHolder.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import app.checkout.SectionVisibility

data class ProfileClosed(
    val finalTab: ProfileTab,
    val durationSeconds: Int,
    val profileTrendsUserProperties: SectionVisibility,
) : AnalyticsEvent(), ComposerHolder {

    override fun eventName(): String = "Profile Closed"

    /**
     * Both chart values are read from the SectionVisibility each time a map is built.
     */
    override fun buildProperties(): Map<String, Any> = mapOf(
        "final_tab" to finalTab.key,
        "duration_seconds" to durationSeconds,
        "charts_visible_count" to profileTrendsUserProperties.chartsVisibleCount(),
        "all_charts_hidden" to profileTrendsUserProperties.allChartsHidden(),
    )

    override fun userAttributes(): Map<String, Any> = profileTrendsUserProperties.toUserAttributes()
}
