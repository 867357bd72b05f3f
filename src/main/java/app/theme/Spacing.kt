package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing steps between the items of a layout. */
enum class Spacing(val size: Dp) {
    Xl3(32.dp),
}
