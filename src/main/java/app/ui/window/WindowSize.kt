package app.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/** Whether the window is short (a phone held sideways): under 480dp high. */
@Composable
fun isCompactHeight(): Boolean = LocalConfiguration.current.screenHeightDp < 480

/** The value for the window's width: [compact] under 600dp, [medium] under 840dp, else [expanded]. */
@Composable
fun <T> windowSizeValue(compact: T, medium: T, expanded: T): T {
    val width = LocalConfiguration.current.screenWidthDp
    return when {
        width < 600 -> compact
        width < 840 -> medium
        else -> expanded
    }
}
