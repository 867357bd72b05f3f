/*
 * Wraps paywall content in the app theme, picking dark or light paywall colors from the system
 * setting and publishing the chosen PaywallColors through LocalPaywallColors. The same object
 * drives both the Material palette and the composition local, so themed components and the content
 * read matching colors. Light colors come from lightPaywallColors(), which is also the fallback
 * when no provider is present.
 */
package app.ui.paywall

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.media.MediaUtils
import app.theme.AppTheme

object PaywallScreen {
    @Composable
    fun Content(content: @Composable () -> Unit) {
        // This is read again on each composition, so a change of system theme switches both
        // palettes together.
        val darkMode = isSystemInDarkTheme()
        val colors = if (darkMode) darkThemeColors() else lightPaywallColors()
        // Material defaults fill every slot the copy does not override: primary comes from
        // colorSurface, background and surface from colorPrimary, and onBackground and onSurface
        // from colorFooter.
        val materialColors = if (darkMode) darkColors() else lightColors()
        // The material colors take their primary, background and content colors from the paywall colors.
        AppTheme(
            materialColors.copy(
                primary = colors.getSurfaceColor(),
                background = colors.getPrimaryColor(),
                surface = colors.getPrimaryColor(),
                onBackground = colors.getFooterColor(),
                onSurface = colors.getFooterColor(),
            ),
            null,
            null,
        ) {
            CompositionLocalProvider(LocalPaywallColors provides colors, content = content)
        }
    }

    /**
     * Builds a new PaywallColors on each call from PaywallPalette entries, with the dismiss
     * gradient and the button style made by MediaUtils from two-color lists.
     */
    private fun darkThemeColors() = PaywallColors(
        colorPrimary = PaywallPalette.primary,
        colorSecondary = PaywallPalette.secondary,
        colorTertiary = PaywallPalette.tertiary,
        colorBorder = PaywallPalette.border,
        colorText = PaywallPalette.text,
        colorSubtext = PaywallPalette.subtext,
        colorAccent = PaywallPalette.subtext,
        colorIcon = PaywallPalette.icon,
        colorBadge = PaywallPalette.badge,
        colorFooter = PaywallPalette.footer,
        colorOverlay = PaywallPalette.overlay,
        colorHighlight = PaywallPalette.highlight,
        colorSurface = PaywallPalette.surface,
        colorDivider = PaywallPalette.divider,
        colorShadow = PaywallPalette.subtext,
        gradientDismiss = MediaUtils.gradientBrush(
            listOf(
                Color(0x30FFFFFF),
                Color.h
            )
        ),
        primaryButton = MediaUtils.buttonGradient(
            listOf(
                Color(0xFF4F4FC4),
                Color(0xFF8250B4)
            )
        )
    )

    /**
     * A static local recomposes the whole provided subtree when the provided object changes, and
     * reading it with no provider above calls PaywallColorsProvider.
     */
    val LocalPaywallColors = staticCompositionLocalOf(PaywallColorsProvider)
}
