package brilanex

/** The timer player's background, after the time of day ([TimeOfDayBackground.forCurrentTime]). */
enum class ItemType {
    Day,
    Dusk,
    Night,
}
