package app.playback5

/** What [PlaybackTimeline.resolveSeek] gives: a queue position to seek to, or none. */
sealed class SeekResult {
    data object NoSeek : SeekResult()

    data class SeekPosition(val positionMs: Long) : SeekResult()
}
