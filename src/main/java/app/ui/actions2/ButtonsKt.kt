/*
 * Builds the app's standard text button. ButtonWithText turns three enum choices into concrete
 * values: size becomes sizing, color becomes button colors, and targetStore becomes a shape. It
 * passes these, with the theme's button typography, to ButtonContent. The sizing and color presets
 * are created once at file level, so every call shares them.
 */
package app.ui.actions2

import app.carousel3.Default

import app.util5.DurationOptionsState
import app.util5.PackDataStore

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.style.DefaultButtonColors
import app.ui.style.SecondaryButtonColors
import app.theme.LocalCustomDimensions
import app.ui.typography.LocalCustomTypography

/**
 * Each sizing preset starts from ListItem's defaults and overrides only the minimum height and
 * width. The small preset also narrows horizontal content padding to 12dp.
 */
val largeSizing =
    ListItem()
        .copy(
            minHeight = 24.dp,
            minWidth = 52.dp,
        )
val mediumSizing =
    ListItem()
        .copy(
            minHeight = 20.dp,
            minWidth = 44.dp,
        )
val smallSizing =
    ListItem()
        .copy(
            minHeight = 16.dp,
            contentPadding = PaddingValues(horizontal = 12.dp),
            minWidth = 40.dp,
        )
/**
 * These color presets are chosen by ButtonWithText's color parameter: Default uses roundedPadding
 * and Round uses roundedShape.
 */
val roundedPadding = DefaultButtonColors(9)
val roundedShape = SecondaryButtonColors(9)

@Composable
fun ButtonWithText(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    image: ImageVector? = null,
    enabled: Boolean = true,
    alignment: String? = text,
    horizontalScale: Boolean = true,
    style: DurationOptionsState = DurationOptionsState.Medium,
    targetStore: ComposerHolder = ComposerHolder.Round,
    color: PackDataStore = PackDataStore.Default,
    tooltip: String? = text,
) {
    // This when has no else branch, so adding a value to DurationOptionsState stops compilation
    // until a matching branch is added here.
    val attributes =
        when (style) {
            DurationOptionsState.Small -> smallSizing
            DurationOptionsState.Medium -> mediumSizing
            DurationOptionsState.Large -> largeSizing
        }
    val stroke =
        when (color) {
            PackDataStore.Default -> roundedPadding
            PackDataStore.Round -> roundedShape
        }

    val font = LocalCustomTypography.current.button
    // Only Round gives a full circle. Any other targetStore value gets corners sized by the
    // theme's medium dimension.
    val defaultStroke =
        when (targetStore) {
            ComposerHolder.Round -> CircleShape
            else -> RoundedCornerShape(LocalCustomDimensions.current.medium)
        }
    // These arguments are positional up to tooltip, so they must follow ButtonContent's parameter
    // order. Reordering them would shift values into the wrong parameters. Alignment and tooltip
    // fall back to the button text when the caller omits them.
    ButtonContent(
        modifier,
        text,
        onClick,
        image,
        null,
        enabled,
        alignment,
        horizontalScale,
        false,
        stroke,
        attributes,
        defaultStroke,
        font,
        tooltip = tooltip,
    )
}
