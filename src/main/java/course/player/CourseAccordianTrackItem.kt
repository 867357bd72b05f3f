/*
 * Immutable display state for one track row in a course accordion, covering its text, icons,
 * progress and playback flags. imageType is the only field with a default, so callers may leave it
 * out.
 */
package course.player

import app.ui.card.ImageSize
import course.track.TrackMetadataState

data class CourseAccordianTrackItem (
    val imageType: ImageType? = null,
    val imageSize: ImageSize,
    val label: String?,
    val overline: String?,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val isHighlighted: Boolean,
    val trackMetadataState: TrackMetadataState,
    val isCurrentlyPlaying: Boolean,
    val isDotIconTrackMetadataVisible: Boolean,
    val isBookmarkedIconVisible: Boolean,
    val isDownloadIconVisible: Boolean,
    val progressBarPercent: Float,
    val progressText: String,
    val isShowingPlayButton: Boolean,
    val isPlayed: Boolean,
)
