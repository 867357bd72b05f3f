package sleeptimer.settings

/** The sleep timer picker's choices, one for each app.sleep.model.SleepTimer. */
enum class SleepTimerOption {
    Off,
    TenMinutes,
    FifteenMinutes,
    ThirtyMinutes,
    FortyFiveMinutes,
    SixtyMinutes,
    NinetyMinutes,
    OneHundredTwentyMinutes,
    EndOfEpisode,
}
