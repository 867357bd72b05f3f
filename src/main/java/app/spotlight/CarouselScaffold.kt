/*
 * Builds the horizontal pager of the spotlight carousel as a composable lambda that can be
 * skipped. It sizes the pager to the full width and to the height that the measuring pass left in
 * the shared IntRef. It also spaces the pages by spacing and renders each page with CarouselPage.
 */
package app.spotlight

import androidx.compose.runtime.internal.rememberComposableLambda

import components.ListFactory
import composable.ComposableLambdaKt
import kotlin.jvm.functions.Function3 as Factory3
import kotlin.Pair
import kotlin.jvm.internal.Ref
import layout.Paddings
import layout.SizeModifiers
import pager.CollectionItem
import pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import units.Density

class CarouselScaffold(
    val spacing: Float,
    val density: Density,
    val pagerState: PagerState,
    val pageHeight: Ref.IntRef,
    val pageSizeFn: Factory3<Any?, Any?, Any?, Any?>,
    val contentPadding: Pair<Float, Float>,
    val items: ArrayList<SpotlightCarouselItem>,
    val itemContent: (SpotlightCarouselItem) -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        // The body runs unless the low two bits of changed equal 2. A changed value of 2 permits
        // skipping, while 0 or 1 always runs the body, and a skip keeps the previous output
        // through skipToGroupEnd.
        if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
            val spacedBy = CollectionItem(spacing)
            // This local PaddingValues shadows the contentPadding field: it goes to the pager,
            // while the field's Pair goes to CarouselPage. A spacing of 16 puts 4 in the first
            // position.
            val contentPadding = Paddings.paddingValues(spacing / 4, 0.0f, 0.0f, 0.0f, 14)
            val modifier = SizeModifiers.height(
                SizeModifiers.fillMaxWidth(Modifier, 1.0f),
                density.toDp(pageHeight.element)
            )
            ListFactory.horizontalPager(
                0.0f,
                0,
                16368,
                null,
                null,
                null,
                contentPadding,
                composer,
                spacedBy,
                pagerState,
                rememberComposableLambda(
                    -604285168,
                    CarouselPage(
                        pageSizeFn,
                        pagerState,
                        this.contentPadding,
                        items,
                        itemContent,
                        spacing
                    ),
                    composer
                ),
                null,
                null,
                modifier,
                false
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
