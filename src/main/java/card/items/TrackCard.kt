/*
 * Immutable display model for a track card, carrying image, text, progress values and icon flags;
 * overline and title are passed to the CardItem constructor.
 */
package card.items

import app.course4.ProgressLabel
import app.ui.card.CardWidth
import app.ui.card.ImageSize
import ui.wrappers2.ImageTypeSpec

/**
 * isShowingPlayButton defaults to true only when trackMetadataState equals ProgressLabel.Default,
 * computed once at construction; data class copy() reuses the current value, so
 * copy(trackMetadataState = ...) alone leaves it unchanged.
 */
data class TrackCard(
    override val cardWidth: CardWidth = CardWidth.Adaptive,
    val imageType: ImageTypeSpec?,
    val imageSize: ImageSize,
    val label: String?,
    override val overline: String?,
    override val title: String,
    val subtitle: String?,
    val description: String?,
    val isBottomContentVisible: Boolean = true,
    val isThreeDotMenuVisible: Boolean = true,
    val isHighlighted: Boolean,
    val trackMetadataState: ProgressLabel,
    val isCurrentlyPlaying: Boolean,
    val isDurationVisible: Boolean,
    val isDotIconTrackMetadataVisible: Boolean,
    val isBookmarkedIconVisible: Boolean,
    val isDownloadIconVisible: Boolean,
    val progressBarPercent: Float,
    val progressText: String,
    val isShowingPlayButton: Boolean = (trackMetadataState == ProgressLabel.Default),
    val isPlayed: Boolean,
) : CardItem(overline, title)
