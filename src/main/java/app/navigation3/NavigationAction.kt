package app.navigation3

/**
 * A screen that the playback history asks to open.
 */
sealed class NavigationAction
