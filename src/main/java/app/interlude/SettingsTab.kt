package app.interlude

/** The interlude settings screen's tabs: general sessions and reflections. */
enum class SettingsTab {
    General,
    Reflections,
}
