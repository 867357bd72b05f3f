/*
 * Splits a string into plain and tappable pieces and emits one Text per piece, in order. The
 * pieces are built first as TextSegment values and then rendered. Each entry of segments is looked
 * up literally in the whole text. For example, text "Read terms now" with segments ["terms"] gives
 * "Read " (plain), "terms" (link) and " now" (plain).
 */
package app.richtext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Renders text with clickable links for flow layout.
 */
@Composable
internal fun FlowTextContent(
    text: String,
    segments: List<String>,
    onClick: (String) -> Unit,
    underlineLinks: Boolean,
    linkColor: Color,
    textStyle: TextStyle,
    textColor: Color,
) {
    val textSegments = mutableListOf<TextSegment>()
    var lastIndex = 0

    for (segment in segments) {
        // LITERAL makes characters such as "." or "(" in a segment match only themselves, never as
        // regex syntax.
        val regex = Regex(segment, RegexOption.LITERAL)
        val match = regex.find(text)

        if (match != null) {
            // Text between the end of the previous match and this match becomes a plain piece, but
            // only when that gap is not empty.
            if (match.range.first > lastIndex) {
                val before = text.substring(lastIndex, match.range.first)
                textSegments.add(TextSegment(before, isClickable = false))
            }

            textSegments.add(TextSegment(match.value, isClickable = true))
            // range.last is inclusive, so adding one moves the cursor just past the match. For
            // "terms" at 5..9 the cursor becomes 10.
            lastIndex = match.range.last + 1
        }
    }

    // Adds any text after the last match. If no segment matched, lastIndex is still 0 and the
    // whole text becomes a single plain piece.
    if (lastIndex < text.length) {
        val remaining = text.substring(lastIndex)
        textSegments.add(TextSegment(remaining, isClickable = false))
    }

    textSegments.forEach { segment ->
        if (segment.isClickable) {
            // indication = null means taps show no ripple. The callback receives the matched text,
            // which with LITERAL equals the segment string.
            Text(
                text = segment.text,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onClick(segment.text) },
                color = linkColor,
                textDecoration = if (underlineLinks) TextDecoration.Underline else TextDecoration.None,
                style = textStyle
            )
        } else {
            // The empty clearAndSetSemantics block removes plain pieces from the accessibility
            // tree, so only the link pieces are exposed there.
            Text(
                text = segment.text,
                modifier = Modifier.clearAndSetSemantics { },
                color = textColor,
                style = textStyle
            )
        }
    }
}
