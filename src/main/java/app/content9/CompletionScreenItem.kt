package app.content9

/**
 * Content shown on the completion screen: a single course or a playlist.
 */
sealed class CompletionScreenItem
