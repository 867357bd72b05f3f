/*
 * Holds a window's width and height in Dp with matching QualifierFactory values.
 */
package app.windowsize

import androidx.compose.ui.unit.Dp

data class WindowSizeInfo(
    val widthSize: Dp,
    val heightSize: Dp,
    val widthInfo: app.ui.compose7.QualifierFactory,
    val heightInfo: app.ui.compose7.QualifierFactory,
)
