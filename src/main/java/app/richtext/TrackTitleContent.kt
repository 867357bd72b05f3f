/*
 * Draws a title as a single-line Text with the test tag "trackTitle" so UI tests can find it.
 * TitleText composes it inside its measure pass with unbounded width. With maxLines = 1, the
 * measured width is the title's full one-line width, which feeds the scroll range.
 */
package app.richtext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

@Composable
internal fun TrackTitleContent(
    localModifier: Modifier,
    title: String,
    textColor: Color,
    fontSize: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit,
    textStyle: TextStyle,
) {
    Text(
        text = title,
        modifier = localModifier.testTag("trackTitle"),
        color = textColor,
        fontSize = fontSize,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = 1,
        onTextLayout = onTextLayout,
        style = textStyle
    )
}
