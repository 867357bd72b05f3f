package app.carousel

import app.course4.PlayStatus
import ui.wrappers2.ImageTypeSpec

/** One card of a carousel, as TrackCarouselMapper builds it from a session row. */
data class CarouselCardViewItem(
    val id: String,
    val cardSize: CarouselCardSize,
    val image: ImageTypeSpec?,
    val isFullWidth: Boolean,
    val packLabel: String?,
    val title: String,
    val subtitle: String?,
    val isTracking: Boolean,
    val state: PlayStatus,
    val isCurrentlyPlaying: Boolean,
    val isDurationVisible: Boolean,
    val isActionsVisible: Boolean,
    val isBookmarked: Boolean,
    val isDownloaded: Boolean,
    val progressBarPercent: Float,
    val timeRemaining: String,
    val isTrackCompleted: Boolean,
)
