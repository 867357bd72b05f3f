/*
 * Holds the paywall's colors, a dismiss gradient and a button style, each in its own Compose
 * MutableState, so a composable that reads one field recomposes when that field is reassigned. The
 * constructor only seeds these states. The four getters read the current values that PaywallScreen
 * feeds into the Material theme.
 */
package app.ui.paywall

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import f2.h0_2
import f2.n0_2

class PaywallColors(
    colorPrimary: Color,
    colorSecondary: Color,
    colorTertiary: Color,
    colorBorder: Color,
    colorText: Color,
    colorSubtext: Color,
    colorAccent: Color,
    colorIcon: Color,
    colorBadge: Color,
    colorFooter: Color,
    colorOverlay: Color,
    colorHighlight: Color,
    colorSurface: Color,
    colorDivider: Color,
    colorShadow: Color,
    gradientDismiss: n0_2,
    primaryButton: h0_2
) {
    /**
     * Reading .value, directly or through a getter, registers a composition dependency, and
     * writing .value replaces the color for later frames.
     */
    val colorPrimary = mutableStateOf(colorPrimary)

    val colorSecondary = mutableStateOf(colorSecondary)

    val colorTertiary = mutableStateOf(colorTertiary)

    val colorBorder = mutableStateOf(colorBorder)

    val colorText = mutableStateOf(colorText)

    val colorAccent = mutableStateOf(colorAccent)

    val colorSubtext = mutableStateOf(colorSubtext)

    val colorIcon = mutableStateOf(colorIcon)

    val colorBadge = mutableStateOf(colorBadge)

    val colorFooter = mutableStateOf(colorFooter)

    val colorOverlay = mutableStateOf(colorOverlay)

    val colorHighlight = mutableStateOf(colorHighlight)

    val colorSurface = mutableStateOf(colorSurface)

    val colorDivider = mutableStateOf(colorDivider)

    val colorShadow = mutableStateOf(colorShadow)

    val gradientDismiss = mutableStateOf(gradientDismiss)

    val primaryButton = mutableStateOf(primaryButton)

    fun getPrimaryColor() = colorPrimary.value

    fun getSurfaceColor() = colorSurface.value
    fun getFooterColor() = colorFooter.value

    fun getOverlayColor() = colorOverlay.value
}
