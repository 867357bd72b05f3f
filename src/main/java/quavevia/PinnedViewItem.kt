/*
 * Row model for one pinned pack or playlist. QuaveViaMapper fills it, and the click events carry
 * it.
 */
package quavevia

import app.banner2.PackMetadataState
import ui.wrappers2.ResultBase

data class PinnedViewItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val imageType: ResultBase,
    val packMetadataState: PackMetadataState,
    val packMetadataText: String,
    val progressBarPercent: Float,
    val isDotVisible: Boolean,
    val isSavedVisible: Boolean,
    val isDownloadedVisible: Boolean,
    val isPinnedVisible: Boolean,
    val isPlayed: Boolean,
    val isPlaylist: Boolean,
)
