/*
 * Thin composable wrappers around AppButton that fix the circle shape, the button text style and a
 * style value, so callers pass only title, click handler and modifier. TitledButton forwards to
 * ColoredButton with ButtonIconSlot as its colors, while ColoredButton and ClearFilterButton call
 * AppButton directly. The top-level values at the end are shared by these calls.
 */
package app.ui.actions2

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.notification.internal.AppHelpers
import common.AppSlot
import app.theme.LocalAppTypography

/**
 * Botão com título e as cores padrão; a descrição usa o título.
 */
@Composable
fun TitledButton(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    contentDescription: String? = title,
) {
    // Forwards contentDescription unchanged, so an explicit null from the caller reaches AppButton
    // as null rather than falling back to the title.
    ColoredButton(title, onClick, ButtonIconSlot, modifier, contentDescription)
}

/**
 * Botão com título e as cores recebidas em [colors].
 */
@Composable
fun ColoredButton(
    title: String,
    onClick: () -> Unit,
    colors: ButtonColors,
    modifier: Modifier,
    contentDescription: String? = title,
) {
    val shape = CircleShape
    val textStyle = LocalAppTypography.current.button
    // Enabled is fixed to true and leadingIcon to null here, so this form can never be disabled or
    // show an icon.
    AppButton(
        modifier = modifier,
        title = title,
        onClick = onClick,
        leadingIcon = null,
        contentDescription = contentDescription,
        enabled = true,
        colors = colors,
        style = ButtonStyleLarge,
        shape = shape,
        textStyle = textStyle
    )
}

/**
 * Botão só com ícone e sem título.
 */
@Composable
fun ClearFilterButton(
    icon: Painter,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    val shape = CircleShape
    val textStyle = LocalAppTypography.current.button
    AppButton(
        modifier = Modifier,
        title = "",
        onClick = onClick,
        leadingIcon = icon,
        contentDescription = "Clear Filter",
        enabled = enabled,
        colors = ButtonIconSlot,
        style = ButtonStyleSmall,
        shape = shape,
        textStyle = textStyle
    )
}

// Styles
val ButtonIconSlot = AppHelpers(11)
val ButtonTextSlot = AppSlot(11)
val ButtonStyleLarge = ButtonStyleProvider(1)
val ButtonStyleSmall = ButtonStyleProvider(0)
