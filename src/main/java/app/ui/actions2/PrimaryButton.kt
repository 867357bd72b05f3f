/*
 * Draws a selectable titled button by turning its inputs into what BaseButton takes: colours from
 * the selected flag and a shared tint, a rounded shape from cornerRadius, and a semantics block
 * that reports selection. Loading is always off, and the decoration is always the shared default.
 */
package app.ui.actions2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttoncolors.SelectableButtonColors
import sizing.PresetButtonSizes
import styling.ButtonDecoration
import app.theme.LocalTypography
import tint.ButtonTint

/**
 * Built once at top level and shared by every Button call.
 */
val defaultColors = ButtonTint(13)
val defaultSizes = PresetButtonSizes(9)
val defaultDecoration = ButtonDecoration(9)

@Composable
fun Button(
    title: String,
    onClick: () -> Unit,
    selected: Boolean,
    enabled: Boolean,
    sizes: ButtonSizes = defaultSizes,
    cornerRadius: Dp = 8.dp,
    modifier: Modifier,
    contentDescription: String? = title,
) {
    val textStyle = LocalTypography.current.body
    val colors = SelectableButtonColors(selected, defaultColors)
    val shape = RoundedCornerShape(cornerRadius)
    // Keyed on selected, so the lambda is rebuilt only when the selection changes.
    val semanticsProperties: SemanticsPropertyReceiver.() -> Unit = remember(selected) {
        { this.selected = selected }
    }
    BaseButton(
        modifier.semantics(mergeDescendants = false, properties = semanticsProperties),
        title,
        onClick,
        contentDescription = contentDescription,
        enabled = enabled,
        loading = false,
        colors = colors,
        sizes = sizes,
        shape = shape,
        textStyle = textStyle,
        decoration = defaultDecoration,
    )
}
