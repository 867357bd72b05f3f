/*
 * Compose building blocks for a loading screen: an indicator row, a small spinner, a progress bar
 * with its text label, a tappable call-to-action box, a row of two badge images and an
 * overflow-menu button. Sizes, colors and typography come from the theme composition locals, so
 * each piece follows the surrounding theme. The progress bar and label adapt to font scaling and
 * text overflow. The call-to-action box reads its colors from the file-level colorCache, which
 * every box instance shares. Most elements get a test tag for UI tests.
 */
package app.loading

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.quasania.android.R
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.theme.LocalColors
import app.media.MediaUtils
import app.modifier.clickableWithIndication
import app.modifier.clickableWithTag
import app.modifier.conditional
import app.modifier.withTestTag
import app.progress.progressSpinner
import app.indicator.loadingIndicator
import app.accessibility.isFontScaleEnlarged
import app.interaction.collectInteractionState
import app.interaction.rememberInteractionSource
import app.state.InteractionState
import app.icons.smallIconButton

// Background and border colors of the call-to-action box per interaction state
val colorCache = MediaUtils(20)

/**
 * Centers the loading indicator vertically in a row and leaves spacingMedium padding after it.
 */
@Composable
fun loadingBox() {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        loadingIndicator(
            contentPadding = PaddingValues(end = LocalDimensions.current.spacingMedium)
        )
    }
}

/**
 * Draws the progress spinner at the small icon size with the thick stroke width; only the color is
 * chosen by the caller.
 */
@Composable
fun drawSpinner(
    color: Color
) {
    progressSpinner(
        modifier = Modifier.size(LocalDimensions.current.iconSizeSmall),
        color = color,
        strokeWidth = LocalDimensions.current.strokeWidthThick
    )
}

@Composable
fun animatedProgressBar(
    modifier: Modifier,
    color: Color = LocalColors.current.progressColor,
    trackColor: Color = LocalColors.current.progressTrackColor,
    strokeCap: StrokeCap = StrokeCap.Round,
    progress: Float,
    maxWidth: Dp,
    size: DpSize = DpSize(LocalDimensions.current.spacingSmall, LocalDimensions.current.spacingMedium),
    padding: PaddingValues = PaddingValues()
) {
    // fontScale is read on every composition, but when isFontScaleEnlarged() is false the size,
    // maxWidth and gap stay as given. Example: size 4.dp by 8.dp, maxWidth 100.dp and an enlarged
    // fontScale of 1.5 give a 6.dp by 12.dp bar under a 150.dp cap.
    val fontScale = LocalDensity.current.fontScale
    val isFontScaled = isFontScaleEnlarged()

    // Grows the bar together with the font when font scaling is on
    val scaledSize = remember(size, fontScale, isFontScaled) {
        if (!isFontScaled) size
        else DpSize(size.width * fontScale, size.height * fontScale)
    }

    // progress is wrapped in a lambda so the indicator reads it when drawing. sizeIn comes before
    // size, so the possibly scaled maxWidth caps the width taken from scaledSize.
    // drawStopIndicator is an empty lambda, so no stop mark is drawn at the end of the track.
    LinearProgressIndicator(
        progress = { progress },
        modifier = modifier
            .withTestTag("progressBar")
            .padding(padding)
            .sizeIn(maxWidth = if (isFontScaled) maxWidth * fontScale else maxWidth)
            .size(scaledSize),
        color = color,
        trackColor = trackColor,
        strokeCap = strokeCap,
        gapSize = (-10).dp * (if (!isFontScaled) 1f else fontScale),
        drawStopIndicator = {}
    )
}

@Composable
fun progressBarWithLabel(
    progressBarText: String,
    style: TextStyle = LocalTypography.current.caption,
    color: Color = LocalColors.current.labelColor
) {
    // More than five characters counts as long, which picks the 54.dp slot instead of 35.dp. For
    // example, "12:34" (five characters) gets 35.dp and "1:02:34" gets 54.dp.
    val isLongText = remember(progressBarText.length) { progressBarText.length > 5 }
    val labelWidth = if (isLongText) 54.dp else 35.dp
    // The fixed width is dropped once the label no longer fits into it
    val constrainWidth = remember(isLongText) { mutableStateOf(true) }

    // Each layout reports overflow, and the first overflow removes the fixed width for good, so
    // the label then takes its natural width. The flag is remembered per isLongText, so crossing
    // the five-character limit restores the fixed width.
    animatedLabel(
        modifier = Modifier.conditional(constrainWidth.value) { width(labelWidth) },
        progressBarText = progressBarText,
        style = style,
        color = color,
        onChange = { overflowed -> if (overflowed) constrainWidth.value = false },
    )
}


/**
 * Shows single-line text that ends in an ellipsis, forcing Justify alignment on the given style.
 * It calls onChange with hasVisualOverflow after every text layout, so callers can react to
 * clipping.
 */
@Composable
fun animatedLabel(
    modifier: Modifier = Modifier,
    progressBarText: String,
    style: TextStyle = LocalTypography.current.caption,
    color: Color = LocalColors.current.labelColor,
    onChange: ((Boolean) -> Unit)? = null,
) {
    Text(
        text = progressBarText,
        modifier = modifier.withTestTag("duration"),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        onTextLayout = { onChange?.invoke(it.hasVisualOverflow) },
        style = style.copy(textAlign = TextAlign.Justify)
    )
}

/**
 * Wraps content in a full-width, padded, rounded, clickable box whose background, border color and
 * border width follow the interaction state.
 */
@Composable
fun callToActionBox(
    onClick: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    val cornerRadius = LocalDimensions.current.cornerRadius
    // The same interactionSource feeds both the clickable modifier and collectInteractionState, so
    // the colors track the same interactions that drive the ripple.
    val interactionSource = rememberInteractionSource()
    val interactionState = collectInteractionState(interactionSource)
    val backgroundColor by colorCache.backgroundColor(interactionState, true, false)
    val borderColor by colorCache.borderColor(interactionState, true, false)
    // The border is thickened only for InteractionState(4); every other state keeps the thin
    // stroke.
    val borderWidth = if (interactionState == InteractionState(4)) {
        LocalDimensions.current.strokeWidthThick
    } else {
        LocalDimensions.current.strokeWidthThin
    }

    // Padding comes before clip, so it sits outside the rounded shape. Clip comes before
    // clickable, which keeps the bounded ripple inside the rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(LocalDimensions.current.paddingMedium)
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor, RoundedCornerShape(cornerRadius))
            .border(borderWidth, borderColor, RoundedCornerShape(cornerRadius))
            .clickableWithIndication(
                tag = "cta",
                onClick = onClick,
                indication = ripple(bounded = true, color = LocalColors.current.rippleColor),
                interactionSource = interactionSource
            ),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/**
 * Lays out two badge images side by side, spaced by spacingSmall, each with its string resource as
 * the accessibility description.
 */
@Composable
fun socialProofRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_reviews),
            contentDescription = stringResource(R.string._100_thousands_5_starts_reviews_on_play_store),
            modifier = Modifier.withTestTag("reviews")
        )
        Image(
            painter = painterResource(R.drawable.ic_wirecutter),
            contentDescription = stringResource(R.string.he_new_york_times_wirecutter_pick_2026),
            modifier = Modifier.withTestTag("socialProof")
        )
    }
}

/**
 * The whole column is the click target, carrying the threeDotsMenu tag. The small icon inside is
 * only tinted with the theme icon color and passes on the content description.
 */
@Composable
fun overflowMenu (
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    contentDescription: String = stringResource(R.string.content_description_more_options)
) {
    Column(
        modifier = modifier.clickableWithTag(tag = "threeDotsMenu", onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val iconTint = LocalColors.current.iconColor
        smallIconButton(
            colorFilter = ColorFilter.tint(iconTint),
            contentDescription = contentDescription
        )
    }
}
