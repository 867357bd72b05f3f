package app.sectiontitle

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LocalTypography
import app.ui.typography.TitleSize

/**
 * The title over a section of a list, upper-cased when asked.
 */
@Composable
fun SectionTitle(modifier: Modifier = Modifier, text: String, uppercase: Boolean, size: TitleSize) {
    val style = when (size) {
        TitleSize.Medium -> LocalTypography.current.headline
    }
    Text(if (uppercase) text.uppercase() else text, modifier = modifier, style = style)
}
