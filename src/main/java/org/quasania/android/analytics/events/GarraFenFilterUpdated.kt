/*
 * Logs a change to the section and teacher filters under the name "Daily Wisdom Filter Updated"
 * and also supplies matching user attributes. The smart-download and home-screen flags go only
 * into the attributes, never into the event properties.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributesProvider

data class GarraFenFilterUpdated(
    val sectionFilter: String,
    val isSectionFilterChanged: Boolean,
    val teachersRemoved: List<String>,
    val isTeacherFilterChanged: Boolean,
    val isSmartDownloadEnabled: Boolean,
    val isGarraFenHomeScreenEnabled: Boolean,
) : AnalyticsEvent(), UserAttributesProvider {
    override fun eventName() = "Daily Wisdom Filter Updated"

    override fun buildProperties(): Map<String, Any> = mapOf(
        "section_filter" to sectionFilter,
        "section_filter_changed" to isSectionFilterChanged,
        "teachers_removed" to teachersRemoved,
        "teachers_removed_count" to teachersRemoved.size,
        "teacher_filter_changed" to isTeacherFilterChanged,
    )

    override fun userAttributes() = mapOf(
        "daily_wisdom_section_filter" to sectionFilter,
        "daily_wisdom_teachers_removed_count" to teachersRemoved.size,
        "daily_wisdom_smart_download" to isSmartDownloadEnabled.isEnabledProperty(),
        "home_screen_daily_wisdom" to isGarraFenHomeScreenEnabled,
    )
}
