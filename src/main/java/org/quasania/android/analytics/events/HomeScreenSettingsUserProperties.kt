/*
 * Packs the home screen settings into a map keyed by fixed string labels, one entry per label,
 * with values taken straight from the constructor fields.
 */
package org.quasania.android.analytics.events

/**
 * Holds one snapshot of the settings; as a data class, two snapshots with equal fields compare
 * equal.
 */
data class HomeScreenSettingsUserProperties(
    val topAgenda: HomeScreenSettingsEventTopAgenda,
    val isReflectionEnabled: Boolean,
    val isMeditationTimerEnabled: Boolean,
    val isMomentEnabled: Boolean,
    val isDailyQuoteEnabled: Boolean,
    val isSleepFeatureEnabled: Boolean,
    val isMyListEnabled: Boolean,
) {
    /**
     * Built anew on every read through the getter, so it always reflects the current fields; the
     * nine labels are distinct, so the map has nine entries, with the moment and quote flags each
     * appearing twice.
     */
    val properties: Map<String, Any?>
        get() =
            mapOf(
                LABEL_HOME_SCREEN_TOP_AGENDA to topAgenda.value,
                LABEL_HOME_SCREEN_DAILY_WISDOM to isReflectionEnabled,
                LABEL_HOME_SCREEN_MEDITATION_TIMER to isMeditationTimerEnabled,
                LABEL_HOME_SCREEN_MOMENT to isMomentEnabled,
                LABEL_HOME_SCREEN_DAILY_QUOTE to isDailyQuoteEnabled,
                // The moment and quote flags are also reported under a second key each
                LABEL_MOMENT_HOME_ACTIVE to isMomentEnabled,
                LABEL_QUOTE_HOME_ACTIVE to isDailyQuoteEnabled,
                LABEL_HOME_SCREEN_SLEEP to isSleepFeatureEnabled,
                LABEL_HOME_SCREEN_PINNED_CONTENT to isMyListEnabled,
            )

    companion object {
        const val LABEL_HOME_SCREEN_TOP_AGENDA: String = "top_agenda"
        // Paired in properties with isReflectionEnabled.
        const val LABEL_HOME_SCREEN_DAILY_WISDOM: String = "home_screen_daily_wisdom"
        const val LABEL_HOME_SCREEN_MEDITATION_TIMER: String = "home_screen_meditation_timer"
        const val LABEL_HOME_SCREEN_MOMENT: String = "home_screen_moment"
        const val LABEL_HOME_SCREEN_DAILY_QUOTE: String = "home_screen_daily_quote"
        const val LABEL_MOMENT_HOME_ACTIVE: String = "moment_home_active"
        const val LABEL_QUOTE_HOME_ACTIVE: String = "quote_home_active"
        const val LABEL_HOME_SCREEN_SLEEP: String = "home_screen_sleep"
        const val LABEL_HOME_SCREEN_PINNED_CONTENT: String = "home_screen_pinned_content"
    }
}
