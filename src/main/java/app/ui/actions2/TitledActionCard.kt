/*
 * Shows a full-width card with a centred title and subtitle, coloured by pointer and focus state
 * and by selection. One interaction source feeds both the clickable modifier and three state
 * collectors. Their flags are packed into a bitmask that defaultStyle turns into background and
 * border colours. Focus adds a border, and a selected card ignores clicks and shows a check icon.
 */
package app.ui.actions2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import icons.SelectedCheckIcon
import modifiers.optionalTestTag
import modifiers.tagClickable
import app.theme.LocalAppColors
import app.theme.LocalDimensions
import app.theme.LocalTypography

// Border width drawn around the card while it is focused
val spacing = 3.dp

/**
 * One instance at top level, shared by every TitledCard.
 */
val defaultStyle = DefaultTintProvider()

@Composable
fun TitledCard(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    clickTag: String?,
    titleTag: String?,
) {
    // Remembered so the same source survives recomposition; it is also passed to tagClickable, so
    // the collected states follow this card's own clicks.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    val hovered by interactionSource.collectIsHoveredAsState()
    val focused by interactionSource.collectIsFocusedAsState()
    // Interaction flags: 1 = pressed, 2 = hovered, 4 = focused
    var interactions = if (pressed) 1 else 0
    if (hovered) interactions = interactions or 2
    if (focused) interactions = interactions or 4
    val backgroundColor by defaultStyle.backgroundColor(interactions, true, selected)
    val borderColor by defaultStyle.borderColor(interactions, true, selected)
    // When the focus bit is set the border is 3dp wide; otherwise it is 0dp.
    val borderWidth = if (hasFlag(interactions, 4)) spacing else 0.dp
    val shape = RoundedCornerShape(LocalDimensions.current.cornerRadius)
    // Keyed on selected and onClick; once the card is selected, taps still register as presses but
    // do nothing.
    val clickAction = remember(selected, onClick) { { if (!selected) onClick() } }
    // Clip comes before border and background, so the background is cut to the rounded shape;
    // padding comes last, so it sits inside the clickable area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .border(borderWidth, borderColor, shape)
            .background(backgroundColor, RectangleShape)
            .tagClickable(clickTag, onClick = clickAction, interactionSource = interactionSource)
            .padding(vertical = LocalDimensions.current.verticalPadding),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                modifier = Modifier.optionalTestTag(titleTag),
                color = if (selected) Color.White else LocalAppColors.current.textPrimary,
                style = LocalTypography.current.title,
            )
            Text(
                text = subtitle,
                color = if (selected) Color.White else LocalAppColors.current.textSecondary,
                style = LocalTypography.current.body,
            )
        }
        // The icon has no alignment of its own, so the Box centres it over the text.
        if (selected) {
            SelectedCheckIcon(LocalAppColors.current.textPrimary)
        }
    }
}
