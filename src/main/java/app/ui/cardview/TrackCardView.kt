package app.ui.cardview

import androidx.compose.runtime.Composable
import app.ui.card.CardWidth

/**
 * A session's card in a list: its overline (the speakers), title, subtitle and description, its
 * duration or progress text when shown, and the options button when it has one.
 */
@Composable
fun TrackCardView(
    width: CardWidth,
    overline: String?,
    title: String,
    subtitle: String?,
    description: String?,
    progressText: String?,
    isThreeDotMenuVisible: Boolean,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    onMenuClick: () -> Unit,
) {
    CardRow(overline, title, subtitle, description, progressText.orEmpty(), isThreeDotMenuVisible, isHighlighted, onClick, onMenuClick)
}
