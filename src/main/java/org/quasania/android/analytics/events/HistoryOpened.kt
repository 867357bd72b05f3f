/*
 * History-opened event carrying one property, the entry point's stored key.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class HistoryOpened(
    val entryPoint: EntryPoint,
) : AnalyticsEvent() {
    override fun buildProperties(): Map<String, Any> {
        return mapOf("entry_point" to entryPoint.key)
    }

    override fun eventName(): String {
        return "History Opened"
    }

    /**
     * The key string, not the constant name, is what gets reported, so renaming a constant does
     * not change reported values.
     */
    enum class EntryPoint(val key: String) {
        MyLibraryButton("my_library_button"),
        ProfileTab("profile_tab"),
        PlayerOverlay("player_overlay"),
        DeepLink("deep_link"),
        Other("other"),
    }
}
