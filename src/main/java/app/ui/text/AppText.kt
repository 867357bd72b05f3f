package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalColors
import app.theme.LocalTypography

/** How a text lines up in its box. */
enum class TextAlignment(val align: TextAlign) {
    Left(TextAlign.Left),
}

/** The size of a text: Large is the theme's body style. */
enum class TextSize {
    Large,
}

/** A text of the app's type scale; [color] is a packed colour value, 0 for the theme's text colour. */
@Composable
fun AppText(modifier: Modifier, text: String, alignment: TextAlignment, color: Long, size: TextSize) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = alignment.align,
        color = if (color == 0L) LocalColors.current.textPrimary else Color(color.toULong()),
        style = when (size) {
            TextSize.Large -> LocalTypography.current.body
        },
    )
}
