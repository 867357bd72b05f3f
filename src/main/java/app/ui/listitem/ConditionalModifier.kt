package app.ui.listitem

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.theme.LocalAppColors

// Fills the element with the theme's background color, clipped to the given shape.
fun conditionalModifier(value: Shape): @Composable Modifier.() -> Modifier = {
    background(LocalAppColors.current.backgroundColor, value)
}
