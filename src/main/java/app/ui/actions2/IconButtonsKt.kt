/*
 * Wraps IconButtonContent with the default icon button colors and a sizing derived from an icon
 * size given in sp.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.icons.IconButtonContent
import app.ui.icons.defaultIconButtonColors
import app.ui.sizing.ButtonContentSizing

val iconSize = 20.dp

@Composable
fun IconButton(
    image: ImageVector,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier,
    imageSize: Int = 24,
    horizontalPadding: Dp = iconSize,
    imageDarkMode: Boolean = true,
) {
    // imageSize is read as sp and converted to dp through the current density, so it follows the
    // font scale. For example, 24 at font scale 1.0 gives 24dp, and with the default 20dp padding
    // the second sizing value becomes 44dp.
    val fontFamily = with(LocalDensity.current) { imageSize.sp.toDp() }
    val attributes =
        ButtonContentSizing(
            fontFamily,
            fontFamily + horizontalPadding,
        )
    val defaultStroke = defaultIconButtonColors
    IconButtonContent(
        icon = image,
        contentDescription = contentDescription,
        onClick = onClick,
        colors = defaultStroke,
        sizing = attributes,
        modifier = modifier,
        label = null,
    )
}
