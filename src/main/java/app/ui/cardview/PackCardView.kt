/*
 * Draws the list card for packs, and, through the shared CardRow, for tracks too. PackCardView
 * hands its text, flags and callbacks to CardRow. CardRow lays out a clickable row holding a
 * weighted column of texts and, when asked, a trailing options button. Colours, text styles and
 * paddings come from the theme's composition locals, so the row uses whatever an enclosing
 * AppTheme provides.
 */
package app.ui.cardview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppColors
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.ui.card.CardWidth
import org.quasania.android.R

/**
 * A pack's (or playlist's, or speaker's) card in a list: its overline, title, subtitle and
 * description, the metadata text below, and the options button when it has one.
 */
@Composable
fun PackCardView(
    width: CardWidth,
    overline: String?,
    title: String,
    subtitle: String?,
    description: String?,
    metadataText: String,
    isThreeDotMenuVisible: Boolean,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    onMenuClick: () -> Unit,
) {
    CardRow(overline, title, subtitle, description, metadataText, isThreeDotMenuVisible, isHighlighted, onClick, onMenuClick)
}

/** The row both card views draw; [width] of a list row is always the list's. */
@Composable
internal fun CardRow(
    overline: String?,
    title: String,
    subtitle: String?,
    description: String?,
    metadataText: String,
    isThreeDotMenuVisible: Boolean,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    onMenuClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalTypography.current
    // clickable comes before padding, so the tap area and ripple include the padding. Under
    // default Dimens, screenPadding is md (16 dp) and itemSpacing is sm (8 dp).
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick)
            .padding(horizontal = LocalDimensions.current.screenPadding, vertical = LocalDimensions.current.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left after the options button, so long text
        // wraps instead of pushing the button off the row.
        Column(Modifier.weight(1f)) {
            overline?.let { Text(it, style = typography.caption, color = colors.textSecondary) }
            // Highlighting changes only the title's colour, to the accent colour. The other texts
            // keep the secondary colour.
            Text(title, style = typography.subtitle, color = if (isHighlighted) colors.accent else colors.textPrimary)
            subtitle?.let { Text(it, style = typography.body, color = colors.textSecondary) }
            description?.let { Text(it, style = typography.caption, color = colors.textSecondary, maxLines = 2) }
            // An empty metadataText draws nothing, so TrackCardView's null progressText, passed on
            // as an empty string, adds no line.
            if (metadataText.isNotEmpty()) Text(metadataText, style = typography.caption, color = colors.textSecondary)
        }
        if (isThreeDotMenuVisible) {
            IconButton(onClick = onMenuClick) {
                // The title is formatted into the description string, so each card's button is
                // announced together with its own item.
                Icon(Icons.Filled.MoreVert, stringResource(R.string.content_description_more_options_with_param, title), tint = colors.textPrimary)
            }
        }
    }
}
