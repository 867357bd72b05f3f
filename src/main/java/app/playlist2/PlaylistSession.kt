package app.playlist2

/**
 * Links a session to a playlist with its kind and index.
 */
class PlaylistSession(
    val sessionId: String,
    val playlistId: String,
    val type: TrackKind,
    val index: Int
)
