package app.intro4

/**
 * Parent of the intro course's navigation events (in no file; written).
 */
sealed class NavigationEvent
