/*
 * Lays out a caption-sized text pair inside a FlowRow. The main text sits in its own Row, followed
 * by a separator when supporting text is also present. The supporting text is then emitted as a
 * separate flow item. Each text is limited to one ellipsized line and carries its own tag.
 */
package app.ui.text2

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalColorScheme
import app.ui.components.TextSeparator
import app.ui.modifier.tag
import app.ui.typography.DefaultCustomDimensions
import app.ui.typography.LocalCustomTypography

class TextRowContent(
    private val text: String?,
    private val supportingText: String?,
    private val textTag: String,
    private val supportingTextTag: String,
    private val supportingTextColor: Color
) {
    @Composable
    fun FlowRowScope.Content() {
        // Null or blank main text drops the whole Row, separator included, so the supporting text
        // then appears alone.
        if (!text.isNullOrBlank()) {
            Row(
                modifier = Modifier
            ) {
                Text(
                    text = text,
                    modifier = Modifier.tag(textTag),
                    color = LocalColorScheme.current.textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalCustomTypography.current.caption
                )
                // The separator is drawn only when there is non-blank supporting text to set
                // apart.
                if (!supportingText.isNullOrBlank()) {
                    // Separator between the main text and the supporting text
                    TextSeparator(
                        style = LocalCustomTypography.current.caption,
                        contentPadding = PaddingValues(
                            horizontal = DefaultCustomDimensions.current.separatorSpacing,
                            vertical = 0.dp
                        )
                    )
                }
            }
        }
        // This checks only for null, unlike the blank checks above, so an empty or blank
        // supporting string still emits a Text after the Row.
        if (supportingText != null) {
            Text(
                text = supportingText,
                modifier = Modifier.tag(supportingTextTag),
                color = supportingTextColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalCustomTypography.current.caption
            )
        }
    }
}
