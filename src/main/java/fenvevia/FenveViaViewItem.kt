package fenvevia

import banner.BentoMetadataState
import ui.wrappers2.ResultBase

/**
 * progressBarPercent is a fraction, not a percentage. FenveViaMapper divides the source percent
 * by 100. Playlist fields default to off for rows built from packs.
 */
data class FenveViaViewItem(
    val id: String,
    val parentId: String?,
    val image: ResultBase,
    val label: String?,
    val overline: String? = null,
    val title: String,
    val subtitle: String,
    val description: String,
    val isProgressBarVisible: Boolean,
    val progressBarText: String,
    val progressBarPercent: Float,
    val progressStatus: ProgressStatus,
    val isBookmarked: Boolean,
    val isDownloaded: Boolean,
    val isDotVisible: Boolean,
    val totalSessions: Int,
    val totalSeries: Int = 0,
    val isPinned: Boolean,
    val isPlayed: Boolean = false,
    val labelColorLight: Int? = null,
    val labelColorDark: Int? = null,
    val bentoMetadataState: BentoMetadataState? = null,
    val isPlaylist: Boolean = false,
    val playlistClientId: String? = null,
    val isWakingUpPlaylist: Boolean = false,
)
