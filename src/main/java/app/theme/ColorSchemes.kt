package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The colour scheme the theme provides (Palettes.paletteCache). */
val LocalColorScheme: ProvidableCompositionLocal<ColorScheme> get() = Palettes.paletteCache

/** The scheme for the dark or light setting; the app has one palette, used for both. */
fun colorSchemeFor(darkTheme: Boolean): ColorScheme = Palettes.createColorScheme()
