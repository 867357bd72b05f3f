/*
 * Stateless event for seeing the trends boundary notice; both properties are fixed constants, so
 * every send reports the same values.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder

data object ProfileTrendsBoundaryNoticeViewed : AnalyticsEvent(), ComposerHolder {
    override fun eventName(): String = "Profile Trends Boundary Notice Viewed"

    /**
     * chart_type matches ChartType.ThisWeek's key but is written here as a literal.
     */
    override fun buildProperties(): Map<String, Any> = mapOf(
        "chart_type" to "this_week",
        "boundary_date" to "2026-03-11",
    )

    override fun userAttributes(): Map<String, Any>? = null
}
