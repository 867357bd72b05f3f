package app.sleep.model

/**
 * The sleep talks' timer setting, stored by [value] (the minutes; 0 for Off, -1 for the end of
 * the session).
 */
enum class SleepTimer(val value: Int) {
    Off(0),
    TenMinutes(10),
    FifteenMinutes(15),
    ThirtyMinutes(30),
    FortyFiveMinutes(45),
    SixtyMinutes(60),
    NinetyMinutes(90),
    OneHundredTwentyMinutes(120),
    EndOfEpisode(-1),
}
