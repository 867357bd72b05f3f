/*
 * Draws a page indicator for the pager from LocalPagerController. It shows a row of inactive dots,
 * with one active dot laid over the row and moved sideways by the pager's current page plus its
 * fractional offset. Colours and extra padding come from the optional style read from the
 * element's map. Nothing is drawn when there are fewer than two pages.
 */
package app.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.a1_2
import colors.resolveColor
import element.BoxElement
import pager.LocalPagerController
import parsing.readStyle
import app.style.ComponentStyle
import kotlin.math.roundToInt

class ShimmerPlaceholder(map: Map<*, *>) : BoxElement {

    val style: ComponentStyle? = readStyle("style", map)

    override fun layer() = 2

    @Composable
    override fun BoxScope.Content(containerPadding: PaddingValues, safeAreaInsets: PaddingValues) {

        val pagerController = LocalPagerController.current

        val pagerState = remember {
            pagerController.state
        }

        val pageCount = pagerState.value.pageCount

        // A single page needs no indicator
        if (pageCount < 2)
            return

        // Falls back to the ambient content colour at the ambient content alpha when the style has
        // no active colour or the colour does not resolve.
        val activeColor = resolveColor(style?.activeColor, isSystemInDarkTheme())
            ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)

        // Without its own colour, the inactive dots use the active colour at disabled alpha, so
        // both keep the same hue.
        val inactiveColor = resolveColor(style?.inactiveColor, isSystemInDarkTheme())
            ?: activeColor.copy(alpha = ContentAlpha.disabled)

        val dotSize = 8.dp

        val dotSizePx = with(LocalDensity.current) { dotSize.roundToPx() }

        // Spacing equals the dot size, matching Arrangement.spacedBy(dotSize) in the Row below, so
        // the distance from one dot to the next is dotSizePx + spacingPx.
        val spacingPx = with(LocalDensity.current) { dotSize.roundToPx() }

        val currentPage = pagerState.value.currentPage

        val pageOffset = pagerState.value.pageOffset

        // Each side gets a fixed 8dp plus the style's padding for that side, or zero when it is
        // unset; a paddingStart of 4.0 gives 12dp.
        Box(
            modifier = Modifier
                .padding(safeAreaInsets)
                .align(a1_2.W(style))
                .padding(
                    start = (8.0 + (style?.paddingStart ?: 0.0)).dp,
                    top = (8.0 + (style?.paddingTop ?: 0.0)).dp,
                    end = (8.0 + (style?.paddingEnd ?: 0.0)).dp,
                    bottom = (8.0 + (style?.paddingBottom ?: 0.0)).dp,
                )
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dotSize),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val dotModifier = Modifier
                    .size(dotSize, dotSize)
                    .background(inactiveColor, CircleShape)
                repeat(pageCount) {
                    Box(dotModifier)
                }
            }

            // Moves the current page dot over the row according to the pager position
            val indicatorOffset: Density.() -> IntOffset =
                remember(pageCount, currentPage, pageOffset, spacingPx, dotSizePx) {
                    {
                        // For example, 8dp at density 2 is 16px, so each step is 32px. Page 1 with
                        // offset 0.5 gives 1.5 * 32 = 48px, halfway between the second and third
                        // dots.
                        IntOffset(((currentPage + pageOffset) * (dotSizePx + spacingPx)).roundToInt(), 0)
                    }
                }

            // This dot is drawn after the Row and also starts at the Box's top-start, so at offset
            // zero it covers the first dot. Its lambda offset is read during placement.
            Box(
                Modifier
                    .offset(indicatorOffset)
                    .size(dotSize, dotSize)
                    .background(activeColor, CircleShape)
            )
        }
    }

}
