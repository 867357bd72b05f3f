/*
 * Provides an icon-only button by delegating to ActionButton with empty text, no outline, the
 * neutral palette, roundedShape(8) and iconSpacing as shadow elevation. The tint defaults to the
 * icon tint of the current LocalAppStyles.
 */
package app.ui.icons

import androidx.compose.runtime.Composable
import buttons.ActionButton
import graphics.IconImage
import palette.ButtonPalettes
import shapes.roundedShape
import sizing.Spacing
import styling.Tint
import theme.LocalAppStyles
import ui.ElementModifier

/**
 * Passed as shadow elevation, not as padding.
 */
val iconSpacing = Spacing(10)

@Composable
fun IconButton(
    icon: IconImage,
    contentDescription: String = "",
    onClick: Function0<Unit>,
    enabled: Boolean = true,
    modifier: ElementModifier,
    tint: Tint = LocalAppStyles.current.iconTint
) {
    ActionButton(
        modifier,
        "",
        onClick,
        icon,
        contentDescription = contentDescription,
        enabled = enabled,
        outlined = false,
        containerColor = ButtonPalettes.NEUTRAL,
        shadowElevation = iconSpacing,
        shape = roundedShape(8),
        colorFilter = tint
    )
}
