/*
 * Maps each user attribute the app reports to the string key sent to analytics; code should send
 * `key`, not the enum constant's name.
 */
package org.quasania.android.analytics

/**
 * The keys mix snake_case and camelCase and do not always match the constant names. For example,
 * IsCurrentlyInFreeMonthTrial sends "isInFreeMonthTrial" and OtherCoursesCompleted sends
 * "other_tracks_complete". Renaming a constant leaves the reported key unchanged, while editing a
 * string changes what is reported.
 */
enum class AnalyticsUserAttributeKey(val key: String) {
    InboxActivated("inbox_activated"),
    IsSubscribed("isSubscribed"),
    MindfulDays("mindful_days"),
    MindfulMinutes("mindful_minutes"),
    PracticeMinutes("practice_minutes"),
    TotalSessions("total_sessions"),
    DailyDuration("daily_duration"),
    HasBeenInFreeMonthTrial("hasBeenInFreeMonthTrial"),
    IsCurrentlyInFreeMonthTrial("isInFreeMonthTrial"),
    OtherCoursesCompleted("other_tracks_complete"),

    IntroDaysCompleted("intro_days_complete"),
    /**
     * Uses the singular "intro_session_complete", unlike the constant name.
     */
    IntroSessionsCompleted("intro_session_complete"),
    IntroSessionsPercentCompleted("intro_percent_complete"),

    BackgroundSoundPracticeState("background_sound_practice_state"),
    BackgroundSoundPracticeName("background_sound_practice_name"),
    BackgroundSoundGeneralState("background_sound_general_state"),
    BackgroundSoundGeneralName("background_sound_general_name"),
    BackgroundSoundSplit("background_sound_split"),

    InterludeGeneralState("interlude_general_state"),
    InterludeGeneralDurationSeconds("interlude_general_duration_seconds"),
    InterludeReflectionsState("interlude_reflections_state"),
    InterludeReflectionsDurationSeconds("interlude_reflections_duration_seconds"),

    PracticeSettingsHideNextTime("practice_settings_hide_next_time"),
    LastTimerDuration("last_timer_duration"),
    LastTimerIntervalChime("last_timer_interval_chime"),
}
