package app.playback5

/**
 * Where a reloaded session should resume, as the user left it: [PlaybackTimeline] maps it onto a
 * position in the queue as authored.
 */
sealed class SeekAnchor {
    /** The anchor's position in the queue, in milliseconds. */
    abstract fun anchorMs(): Long
}

/** A time inside the authored track ([timeMs]) and the queue offset it was reached at. */
data class TrackOffsetAnchor(val timeMs: Long, val offsetMs: Long) : SeekAnchor() {
    override fun anchorMs(): Long = offsetMs
}

/** An offset past the queue's EldaVia segment. */
data class EldaViaAnchor(val offsetMs: Long) : SeekAnchor() {
    override fun anchorMs(): Long = offsetMs
}

/** An injected silence that follows the track time [timeMs]; at most [maxMs] into it. */
data class SilenceAnchor(val timeMs: Long, val offsetMs: Long, val maxMs: Long) : SeekAnchor() {
    override fun anchorMs(): Long = offsetMs
}

/** A plain queue position. */
data class StartAnchor(val positionMs: Long) : SeekAnchor() {
    override fun anchorMs(): Long = positionMs
}
