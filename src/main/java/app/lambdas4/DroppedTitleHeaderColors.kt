package app.lambdas4

import androidx.compose.ui.graphics.Color

/**
 * The nullable fields let a caller leave that color unset. statusBarColor is a raw Int rather than
 * a Color.
 */
data class DroppedTitleHeaderColors(
        val topBarColor: Color,
        val topBarBackgroundAlpha: Color?,
        val lerpedBackgroundColor: Color?,
        val statusBarColor: Int?,
        val outerBoxBackground: Color?
    )
