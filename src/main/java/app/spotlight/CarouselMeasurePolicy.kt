/*
 * Measures a spotlight carousel in two subcomposition passes and lays it out at the full incoming
 * width. First each item is subcomposed and measured on its own to find the tallest one, and that
 * height, kept in a shared IntRef, becomes the page height. Then the pager content is subcomposed
 * through CarouselScaffold, which reads the same IntRef, and every resulting measurable is
 * measured at exactly that height. The measuring pass must finish before the pager pass, or the
 * scaffold would read a stale height.
 */
package app.spotlight

import app.actions.ContentLambda
import app.home.carousel.SpotlightItemContent
import composable.ComposableLambda
import kotlin.jvm.functions.Function3 as Factory3
import kotlin.Pair
import kotlin.jvm.internal.Ref
import measure.MeasureScope
import measure.SubcomposeMeasureScope
import pager.PagerState
import units.Constraints
import units.Density

class CarouselMeasurePolicy(
    val density: Density,
    val items: ArrayList<SpotlightCarouselItem>,
    val large: Boolean,
    val spacing: Float,
    val pagerState: PagerState,
    val pageSizeFn: Factory3<Any?, Any?, Any?, Any?>,
    val contentPadding: Pair<Float, Float>,
    val itemContent: (SpotlightCarouselItem) -> Unit
) : (SubcomposeMeasureScope, Constraints) -> Any {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): Any {
        // Spacing is rounded to whole pixels once and fed into the constraints each item is
        // measured with.
        val space = density.roundToPx(spacing)
        // The pager takes the height of the tallest measured item.
        val maxHeight = Ref.IntRef()
        val pageHeight = this.run {
            // Slot keys carry the index and, for the large variant, a distinct prefix, so each
            // item and each variant keeps its own subcomposition.
            items.forEachIndexed { index, item ->
                scope.subcompose(
                    (if (large) {
                        "measure_large_$index"
                    } else {
                        "measure_$index"
                    }),
                    ComposableLambda(
                        SpotlightItemContent(
                            spacing,
                            item
                        ),
                        true,
                        -87536321
                    )
                ).map { measurable -> measurable.measure(Constraints.copy(constraints.value, space, space, 0, 0, 12)) }
                    .maxByOrNull { placeable -> placeable.height }?.let {
                        // Keeps a running maximum over items: tallest placeables of 120 and 180 px
                        // leave 180.
                        maxHeight.element = maxOf(maxHeight.element, it.height)
                    }
            }
            // With no items, or only zero-height ones, the page falls back to the incoming maximum
            // height.
            if (maxHeight.element == 0) maxHeight.element = Constraints.maxHeight(constraints.value)
            maxHeight.element
        }

        return this.run {
            MeasureScope.layout(
                scope,
                Constraints.maxWidth(constraints.value),
                pageHeight,
                ContentLambda(
                    11,
                    scope.subcompose(
                        if (large) "pager_large" else "pager",
                        ComposableLambda(
                            CarouselScaffold(
                                spacing,
                                density,
                                pagerState,
                                maxHeight,
                                pageSizeFn,
                                contentPadding,
                                items,
                                itemContent
                            ),
                            true,
                            -80075599
                        )
                    ).map {
                        // Minimum and maximum height both receive pageHeight, which pins the pager
                        // to the measured height.
                        it.measure(Constraints.copy(constraints.value, 0, 0, pageHeight, pageHeight, 3))
                    }
                )
            )
        }
    }
}
