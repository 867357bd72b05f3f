/*
 * Defines IconButton, a round AppButton with a leading icon, small button typography, and fixed
 * colors and style taken from the top-level values below.
 */
package app.ui.actions2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.notification.internal.FeatureProvider
import app.dispatch7.SwitchableProvider
import app.ui.checkbox.VectorPathBuilder
import app.theme.LocalAppTypography

/**
 * enabled defaults to true and contentDescription to the title, so a caller normally passes only
 * title, icon, onClick and modifier.
 */
@Composable
fun IconButton(
    title: String,
    icon: Painter,
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier,
    contentDescription: String? = title
) {
    val shape = CircleShape
    val textStyle = LocalAppTypography.current.buttonSmall
    AppButton(
        modifier = modifier,
        title = title,
        onClick = onClick,
        leadingIcon = icon,
        contentDescription = contentDescription,
        enabled = enabled,
        colors = IconSlot,
        style = ButtonStyle,
        shape = shape,
        textStyle = textStyle
    )
}

// Styles
val IconSlot = SwitchableProvider(11)
val TextSlot = FeatureProvider(11)
val ButtonStyle = VectorPathBuilder(3)
