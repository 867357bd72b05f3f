/*
 * Immutable display model for a pack card, carrying image, text lines, metadata progress and
 * flags; overline and title are passed to the CardItem constructor.
 */
package card.items

import app.banner2.PackMetadataState
import app.ui.card.CardWidth
import app.ui.card.ImageSize
import ui.wrappers2.ResultBase

/**
 * Only cardWidth (Adaptive) and isHighlighted (false) have defaults, so every other property must
 * be supplied at each construction.
 */
data class PackCard(
    override val cardWidth: CardWidth = CardWidth.Adaptive,
    val imageType: ResultBase?,
    val imageSize: ImageSize,
    val label: String?,
    override val overline: String?,
    override val title: String,
    val subtitle: String?,
    val description: String?,
    val isBottomContentVisible: Boolean,
    val isThreeDotMenuVisible: Boolean,
    val isHighlighted: Boolean = false,
    val packMetadataState: PackMetadataState,
    val packMetadataText: String,
    val packMetadataProgressPercent: Float,
    val isBookmarked: Boolean,
    val isDownloaded: Boolean,
    val isDotVisible: Boolean,
    val isPinned: Boolean,
    val isPlayed: Boolean,
) : CardItem(overline, title)
