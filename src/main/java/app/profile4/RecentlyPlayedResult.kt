package app.profile4

/**
 * Recently played result of [GetPlaylistContentUseCase].
 * Contains list of [SessionModel] and isLoadMoreAvailable flag.
 */
data class RecentlyPlayedResult(
    val recentlyPlayedSessions: List<SessionModel>,
    val isLoadMoreAvailable: Boolean
) {
    /**
     * Prints both fields, so a logged page shows whether another page exists.
     */
    override fun toString(): String =
        "Result(recentlyPlayedSessions=$recentlyPlayedSessions, isLoadMoreAvailable=$isLoadMoreAvailable)"
}
