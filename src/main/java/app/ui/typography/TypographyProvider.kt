/*
 * Wraps content in the app's theme locals and gives it a default body text style. A color scheme
 * is derived from the fontScaleEnabled flag and copied into one remembered ColorScheme on every
 * recomposition. The provided instance therefore stays the same while its values follow the flag.
 */
package app.ui.typography

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.theme.ColorScheme
import app.theme.LocalColorScheme
import app.theme.colorSchemeFor

val LocalFontScaleEnabled = staticCompositionLocalOf { false }

/** The app's theme root; Java and compiled callers name it TypographyProvider.Provide. */
object TypographyProvider {
@JvmStatic
@Composable
fun Provide(
    typography: CustomTypography = LocalCustomTypography.current,
    shapes: CustomDimensions = DefaultCustomDimensions.current,
    fontScaleEnabled: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val customColorScheme = remember(fontScaleEnabled) { derivedStateOf { colorSchemeFor(fontScaleEnabled) } }
    // The provided scheme instance stays the same; its values follow the derived scheme
    val easyColorScheme = remember { ColorScheme().apply { copyFrom(customColorScheme.value) } }
    easyColorScheme.copyFrom(customColorScheme.value)
    // This value is captured only on first composition, so a later change to fontScaleEnabled
    // updates the colors but not LocalFontScaleEnabled.
    val initialFontScaleEnabled = remember { fontScaleEnabled }

    // Keeps the current density but fixes fontScale at 1, so sp sizes inside content ignore the
    // system font-size setting.
    val density = Density(LocalDensity.current.density, fontScale = 1.0f)

    val value = arrayOf(
        LocalColorScheme provides easyColorScheme,
        LocalCustomTypography provides typography,
        DefaultCustomDimensions provides shapes,
        LocalDensity provides density,
        LocalFontScaleEnabled provides initialFontScaleEnabled
    )
    CompositionLocalProvider(
        *value
    ) {
        // Runs inside the providers, so both content and the body style see the overridden locals.
        ProvideTextStyle(typography.body, content)
    }
}
}
