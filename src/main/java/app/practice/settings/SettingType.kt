package app.practice.settings

/** The setting a row of the practice settings sheet stands for. */
enum class SettingType {
    Countdown,
    StartingBell,
    EldaVia,
    AddTime,
    IntervalBell,
    BackgroundSounds,
    Autoplay,
    SleepTimer,
    FilterQueue,
    SelectTeachers,
}
