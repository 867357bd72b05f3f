/*
 * Immutable state for a lander action bar. It holds play, pin, bookmark and download status, plus
 * visibility flags that default to shown, except edit.
 */
package app.lander.viewitem

import download.DownloadState

data class ActionBarViewItem(
    val action: String,
    val isPlaying: Boolean,
    val isPinned: Boolean,
    val isBookmarked: Boolean,
    val downloadState: DownloadState,
    val isPinVisible: Boolean = true,
    val isBookmarkVisible: Boolean = true,
    val isDownloadVisible: Boolean = true,
    val isPlayEnabled: Boolean = true,
    val isEditVisible: Boolean = false,
)
