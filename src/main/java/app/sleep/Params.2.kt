package app.sleep

/**
 * Input for updating today's settings progress for a track.
 */
data class Params(val trackId: String, val isSessionDurationPassThePlaybackThreshold: Boolean)
