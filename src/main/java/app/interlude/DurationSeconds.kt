package app.interlude

/** The interlude lengths the picker offers (settings.InterludeDurationSeconds, one to one). */
enum class DurationSeconds {
    Five,
    Ten,
    Fifteen,
    Thirty,
    FortyFive,
    Sixty,
}
