/*
 * Maps each home screen setting to the string that toggle events report as its setting name.
 */
package org.quasania.android.analytics.events

enum class HomeScreenSettingsEventSettingName(val value: String) {
    Reflection("daily_wisdom"),
    MeditationTimer("meditation_timer"),
    Moment("moment"),
    Quote("quote"),
    Sleep("sleep"),
    MyList("pinned_content")
}
