package app.bottomsheet

import download.DownloadState

/**
 * An entry of a bottom sheet's menu. [testTag] tags its row; [description] and [icon] show
 * normally, [descriptionIsSelected] and [iconIsSelected] (when given) while [isSelected].
 * Kotlin form of BottomSheetMenuItem.java: the menu items are Kotlin properties, which cannot
 * override the Java class's getters.
 */
abstract class BottomSheetMenuItem(@JvmField val testTag: String) {
    abstract val id: String
    abstract val isSelected: Boolean
    abstract val description: Int
    abstract val descriptionIsSelected: Int?
    abstract val icon: Int
    abstract val iconIsSelected: Int?

    /** Only the three download items carry a download state; every other item gives null. */
    val downloadState: DownloadState?
        get() = when (this) {
            is DownloadItem -> downloadStateViewItem
            is DownloadSeries -> downloadStateViewItem
            is DownloadPlaylistItem -> downloadStateViewItem
            else -> null
        }

    /** True for the same three items that [downloadState] reads a state from. */
    val isDownloadAction: Boolean
        get() = this is DownloadItem || this is DownloadPlaylistItem || this is DownloadSeries
}
