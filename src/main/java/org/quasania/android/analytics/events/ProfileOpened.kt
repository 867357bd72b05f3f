/*
 * Describes the start of a profile visit as an analytics event. The entry point and initial tab
 * are sent as their string keys, and the SectionVisibility's attribute map is returned through
 * ComposerHolder.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import app.checkout.SectionVisibility

data class ProfileOpened(
    val entryPoint: EntryPoint,
    val initialTab: ProfileTab,
    val profileTrendsUserProperties: SectionVisibility,
) : AnalyticsEvent(), ComposerHolder {

    /**
     * Each key is the exact string sent as entry_point.
     */
    enum class EntryPoint(val key: String) {
        TabBar("tab_bar"),
        DeepLink("deep_link"),
        Push("push"),
        InternalNavigation("internal_navigation"),
    }

    override fun eventName(): String = "Profile Opened"

    override fun buildProperties(): Map<String, Any> = mapOf(
        "entry_point" to entryPoint.key,
        "initial_tab" to initialTab.key,
    )

    override fun userAttributes(): Map<String, Any> = profileTrendsUserProperties.toUserAttributes()
}
