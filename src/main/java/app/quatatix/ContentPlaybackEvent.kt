package app.quatatix

/**
 * What the minimized player's store emits: new content, or a change of the playing content's state.
 */
sealed class ContentPlaybackEvent
