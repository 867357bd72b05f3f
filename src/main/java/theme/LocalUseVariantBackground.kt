package theme

import androidx.compose.runtime.compositionLocalOf

/** Whether the screens below draw on the theme's variant background instead of its plain one. */
val LocalUseVariantBackground = compositionLocalOf { false }
