/*
 * Draws one carousel pager page, scaled by its distance from the current scroll position. invoke
 * reads that distance from the shared PagerState, maps it to a scale between 0.9 and 1.0, picks an
 * artwork by wrapping the page index over the list, and passes item, distance and scale to
 * CarouselContent.drawItem inside a centred full-size Box.
 */
package app.carousel3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.util.lerp
import app.theme.LocalCustomDimensions
import wx.PageContent
import kotlin.math.abs
import kotlin.math.max

internal class CarouselPagerContent(
    private val pagerState: PagerState,
    private val artworks: List<CarouselPlayerArtworkItem>,
    private val variant: Int,
) : PageContent {

    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // Variant 0 draws edge to edge; every other value takes the branch that adds horizontal
        // padding.
        when (variant) {
            0 -> {
                // Distance of this page from the current scroll position, in pages
                val progress =
                    max(0.0f, abs((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction))
                // Example: progress 0 gives scale 1.0, progress 0.5 gives 0.95, and progress 1 or
                // more stays at 0.9; drawItem still receives the unclamped progress.
                val scale =
                    lerp(0.9f, 1.0f, 1.0f - progress.coerceIn(0f, 1f))

                // Wraps the page index so pages past the list end repeat artworks; artworks must
                // be non-empty, since Int modulo by zero throws.
                artworks
                    .getOrNull(page % artworks.size)
                    ?.let { artworkUrl ->
                        Box(
                            Modifier.fillMaxSize(), contentAlignment = Alignment.Center
                        ) { CarouselContent.drawItem(artworkUrl, progress, scale) }
                    }
            }
            else -> {
                // Distance of this page from the current scroll position, in pages
                val progress =
                    max(0.0f, abs((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction))
                val scale =
                    lerp(0.9f, 1.0f, 1.0f - progress.coerceIn(0f, 1f))

                artworks
                    .getOrNull(page % artworks.size)
                    ?.let { artworkUrl ->
                        Box(
                            Modifier.fillMaxSize().padding(horizontal = LocalCustomDimensions.current.sm3Size),
                            contentAlignment = Alignment.Center,
                        ) { CarouselContent.drawItem(artworkUrl, progress, scale) }
                    }
            }
        }
    }

}
