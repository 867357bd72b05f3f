/*
 * Immutable display state for one series row, covering bookmark, download, pinned, played and pack
 * progress.
 */
package app.mylibrary

import collection.CollectionItem
import download.DownloadState
import app.banner2.PackMetadataState

/**
 * Omitted arguments default to NotDownloaded, one session, empty duration text and not played.
 */
data class MyLibrarySeriesViewItem(
    val id: String,
    val label: String?,
    val title: String,
    val image: CollectionItem,
    val seriesType: SessionFilterType,
    val subtitle: String,
    val isBookmarked: Boolean,
    val isDownloaded: Boolean,
    val isDotVisible: Boolean,
    val downloadState: DownloadState = DownloadState.NotDownloaded,
    val totalSessions: Int = 1,
    val sessionsDuration: String = "",
    val packMetadataState: PackMetadataState,
    val packMetadataText: String,
    val packMetadataProgressPercent: Float,
    val isPinned: Boolean,
    val isPlayed: Boolean = false,
)
