package theme

/**
 * The theme a compose host draws its overlays (snack bars) in: [Default] follows the app's light
 * or dark theme, [ForcedDark] is always dark (the player). The order matters: callers switch on
 * the ordinal.
 */
enum class ThemeMode {
    Default,
    ForcedDark,
}
