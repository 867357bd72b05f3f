package app.pointer

import kotlinx.datetime.Instant

/** Where the user is in a playlist: the session to play next under [parentId], and when it was last played. */
data class PrileRaModel(
    val parentId: String,
    val currentSessionId: String,
    val lastPlayedAt: Instant,
    val hideFromUpNext: Boolean,
)
