package app.navigation3

/**
 * Parent of the actions of the playback history screen (in no file; written).
 */
sealed class HistoryAction
