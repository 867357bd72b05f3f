/*
 * Renders a text button with 8 percent rounded corners that passes colors, enabled and loading
 * state straight through to AppButton.
 */
package app.ui.actions2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.compose.content.ComponentSpacing
import strings.toTestTag
import app.theme.LocalAppTypography

/**
 * Both defaults are computed at composition: textStyle from the current typography's buttonText
 * and testTag from title.toTestTag(); passing null for either replaces the default with null.
 */
@Composable
fun ColoredTextButton(
    title: String,
    contentDescription: String?,
    onClick: () -> Unit,
    colors: ButtonColors,
    enabled: Boolean,
    loading: Boolean,
    modifier: Modifier,
    textStyle: TextStyle? = LocalAppTypography.current.buttonText,
    testTag: String? = title.toTestTag()
) {
    val shape = RoundedCornerShape(8)
    AppButton(
        modifier = modifier,
        title = title,
        onClick = onClick,
        contentDescription = contentDescription,
        enabled = enabled,
        loading = loading,
        colors = colors,
        style = ButtonSlot,
        shape = shape,
        textStyle = textStyle,
        testTag = testTag
    )
}

// Styles
val ButtonSlot = ComponentSpacing(4)
