/*
 * Shows a one-line title that scrolls sideways when it is wider than its slot. TitleText measures
 * the title with unbounded width and publishes a Range of its full width and its slot width. A
 * LaunchedEffect keyed on that Range runs runIndeterminateLoop, which updates scrollOffset on
 * every frame. The layout's placement reads that offset and clipToBounds hides what overflows.
 * Label uses this scrolling path when enabled and a static ellipsized Text otherwise.
 */
package app.richtext


import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

private val defaultSpacing = 32.dp

@Composable
internal fun TitleText(
    text: String,
    modifier: Modifier,
    textModifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    style: TextStyle,
) {
    // The title is wrapped in a lambda that takes a Modifier, so SubcomposeLayout can compose it
    // with textModifier inside its measure pass.
    val content: @Composable (Modifier) -> Unit = { localModifier ->
        TrackTitleContent(
            localModifier = localModifier,
            title = text,
            textColor = color,
            fontSize = fontSize,
            overflow = overflow,
            softWrap = softWrap,
            onTextLayout = onTextLayout,
            textStyle = style
        )
    }
    // This is the horizontal offset in pixels. The loop writes it and the placement block reads
    // it.
    val scrollOffset = remember { mutableIntStateOf(0) }
    val rangeState = remember { mutableStateOf<Range?>(null) }
    // When the key changes, Compose cancels the running loop and starts a new one, so new widths
    // restart the scroll from 0.
    LaunchedEffect(rangeState.value) {
        runIndeterminateLoop(rangeState, scrollOffset)
    }
    val spacingPx = with(LocalDensity.current) { defaultSpacing.toPx() }

    SubcomposeLayout(modifier = modifier.clipToBounds()) { constraints ->
        // Measure the title unbounded so its full width is known for scrolling.
        val placeable = subcompose(Unit) { content(textModifier) }
            .first()
            .measure(constraints.copy(minWidth = 0, maxWidth = Constraints.Infinity))
        // A 600 px title in a 300 px slot lays out 300 wide and publishes Range(600, 300). A 200
        // px title publishes Range(200, 200), so the loop returns without scrolling.
        val width = placeable.width.coerceAtMost(constraints.maxWidth)
        rangeState.value = Range(placeable.width, width)
        layout(width, placeable.height) {
            // A negative offset shifts the text left. Because the offset is read here, each change
            // only needs placement to run again.
            placeable.placeRelative(scrollOffset.intValue, 0)
        }
    }
}

@Composable
internal fun Label(
    modifier: Modifier,
    enabled:  Boolean = true,
    text:     String,
    style:    TextStyle,
    color:    Color
) {
    // When enabled, the label may scroll; when disabled, it stays a single line that ends in an
    // ellipsis.
    if (enabled) {
        TitleText(
            text = text,
            modifier = modifier,
            color = color,
            style = style
        )
    } else {
        Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            color = color,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style
        )
    }
}
