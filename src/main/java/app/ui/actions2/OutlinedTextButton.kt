/*
 * Defines OutlinedButton, an AppButton with small button typography and the OutlinedButtonSlot
 * style that never shows a loading state.
 */
package app.ui.actions2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.content.ComponentSpacing
import app.theme.LocalAppTypography

@Composable
fun OutlinedButton(
    title: String,
    contentDescription: String?,
    onClick: () -> Unit,
    colors: ButtonColors,
    enabled: Boolean,
    modifier: Modifier
) {
    val textStyle = LocalAppTypography.current.buttonSmall
    // RoundedCornerShape with an Int takes a percent of the smaller side, e.g. a 40dp tall button
    // gets corners of 1.6dp.
    val shape = RoundedCornerShape(4)
    AppButton(
        modifier = modifier,
        title = title,
        onClick = onClick,
        contentDescription = contentDescription,
        enabled = enabled,
        loading = false,
        colors = colors,
        style = OutlinedButtonSlot,
        shape = shape,
        textStyle = textStyle
    )
}

// Styles
val OutlinedButtonSlot = ComponentSpacing(5)
