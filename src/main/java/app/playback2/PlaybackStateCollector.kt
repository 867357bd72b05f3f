package app.playback2

/**
 * Forwards each value of one connection flow to onEach until collection ends: mode 0 selects
 * playback state, and any other mode selects the event flow.
 */
suspend fun collectPlaybackState(
    controller: PlaybackController,
    onEach: (Any) -> Unit,
    mode: Int
) {
    when (mode) {
        0 -> controller.playerServiceConnection.playbackStateFlow.flow.collect({ onEach(it) })
        else -> controller.playerServiceConnection.eventFlow.flow.collect({ onEach(it) })
    }
}
