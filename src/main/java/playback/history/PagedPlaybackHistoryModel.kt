/*
 * Pairs content progress statistics with a playback history entry count.
 */
package playback.history

data class PagedPlaybackHistoryModel(
    val playbackHistoryStatistics: ContentProgress,
    val playbackHistoryCount: Int,
)
