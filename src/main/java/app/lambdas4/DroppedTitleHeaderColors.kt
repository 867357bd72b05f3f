package app.lambdas4

import androidx.compose.ui.graphics.Color as ColorValue

/**
 * The nullable fields let a caller leave that color unset. statusBarColor is a raw Int rather than
 * a ColorValue.
 */
data class DroppedTitleHeaderColors(
        val topBarColor: ColorValue,
        val topBarBackgroundAlpha: ColorValue?,
        val lerpedBackgroundColor: ColorValue?,
        val statusBarColor: Int?,
        val outerBoxBackground: ColorValue?
    )
