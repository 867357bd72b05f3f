package playerdetails

/** The history entry a playback was started from, if any. */
data class PlaybackHistoryDetails(
    val id: String? = null,
    val playedAt: Long? = null,
)
