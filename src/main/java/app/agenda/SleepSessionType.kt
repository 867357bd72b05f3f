package app.agenda

/**
 * Where the user is in the sleep experience, kept with the user's settings.
 */
enum class SleepSessionType {
    Sleep,
    MeditationTimer,
    Finished,
    SleepCompleted,
    Reflection,
    ReflectionCompleted,
}
