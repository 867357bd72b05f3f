/*
 * Composes one page of the spotlight pager. It asks pageSizeFn for a value from the current page,
 * its scroll offset and this page's number. That value weights an interpolation between the two
 * contentPadding values for a graphics layer, and it also goes straight to the spotlight card. The
 * item is picked by wrapping the page number around the item list. Click handlers and the layer
 * transform live in remembered slots and are rebuilt only when their inputs change.
 */
package app.spotlight

import app.ranges.BoxAlignment
import cards.ComposeFunctions
import components.ListFactory
import kotlin.jvm.functions.Function3 as Factory3
import functions.PageContent
import graphics.GraphicsModifiers
import kotlin.Pair
import layout.LayerTransform
import layout.SizeModifiers
import mathutils.Lerp
import org.quasania.android.R
import pager.PagerState
import androidx.compose.runtime.Composer
import runtime.ComposerConstants
import runtime.FloatState
import runtime.IntState
import androidx.compose.ui.Modifier

class CarouselPage(
    val pageSizeFn: Factory3<Any?, Any?, Any?, Any?>,
    val pagerState: PagerState,
    val contentPadding: Pair<Float, Float>,
    val items: ArrayList<SpotlightCarouselItem>,
    val onItemClick: (SpotlightCarouselItem) -> Unit,
    val spacing: Float
) : PageContent {
    override fun invoke(
        scope: Any?,
        page: Any?,
        composerArg: Any?,
        changed: Any?,
    ): Any {
        val pageNumber = page as Int
        val composer = composerArg as Composer
        val scrollPosition = pagerState.scrollPosition
        val pageIndex = (scrollPosition.currentPage as IntState).intValue()
        val pageOffset = (scrollPosition.currentPageOffset as FloatState).floatValue()
        val calculateCurrentOffsetForPage = (pageSizeFn.invoke(pageIndex, pageNumber, pageOffset) as Number).toFloat()

        // The weight is 1 minus the value clamped to 0..1, so a value of 1.5 gives weight 0 and
        // -0.3 gives weight 1.
        val paddingStart = Lerp.lerp(contentPadding.first, contentPadding.second, (1f - BoxAlignment.clamp(calculateCurrentOffsetForPage, 0f, 1f)))

        // Page numbers wrap around the list, so with three items page 7 shows item 1. The list
        // must not be empty, because the remainder by a zero size throws. A negative page gives a
        // negative index, for which getOrNull yields null.
        val item = items.getOrNull(pageNumber % items.size)
        val composerImpl = composer as Composer
        // Each branch opens a replace group with its own key, so the composer keeps the empty and
        // the filled page structures apart.
        if (item == null) {
            composerImpl.startReplaceGroup(-2050858419)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(-2050858418)
            val contentDescription = com.bumptech.glide.f_2.a0(composer, R.string.content_description_spotlight_item)

            // Remembered values are recreated only when their inputs change.
            val clickChanged = composerImpl.changed(onItemClick) or composerImpl.changed(item)
            // The three rememberedValue reads consume slots in call order, so reordering or
            // dropping one would pair a read with the wrong stored object.
            var clickAction = composerImpl.rememberedValue()
            if (clickChanged || clickAction === ComposerConstants.empty) {
                clickAction = ItemClickAction(onItemClick, item, 0)
                composerImpl.updateRememberedValue(clickAction)
            }
            val modifier = SizeModifiers.width(
                ListFactory.clickableItem(
                    Modifier,
                    item.id,
                    contentDescription,
                    clickAction as Function0<*>,
                    null,
                    null,
                    16
                ),
                spacing
            )

            val paddingChanged = composerImpl.changed(paddingStart)
            var layerTransform = composerImpl.rememberedValue()
            if (paddingChanged || layerTransform === ComposerConstants.empty) {
                layerTransform = LayerTransform(1, paddingStart)
                composerImpl.updateRememberedValue(layerTransform)
            }
            val layerModifier = GraphicsModifiers.graphicsLayer(Modifier, layerTransform as Function1<*, *>)

            // A second, separate ItemClickAction, built with kind 1 instead of 0, goes to the
            // card, while the first is attached to the clickable modifier.
            val cardClickChanged = composerImpl.changed(onItemClick) or composerImpl.changed(item)
            var cardClickAction = composerImpl.rememberedValue()
            if (cardClickChanged || cardClickAction === ComposerConstants.empty) {
                cardClickAction = ItemClickAction(onItemClick, item, 1)
                composerImpl.updateRememberedValue(cardClickAction)
            }

            ComposeFunctions.spotlightCard(
                modifier,
                layerModifier,
                calculateCurrentOffsetForPage,
                cardClickAction as Function0<*>,
                item.title,
                item.subtitle,
                item.image,
                item.caption,
                item.durationText,
                item.lockVisible,
                item.subtitleType,
                composer,
                0,
                0
            )
            composerImpl.endReplaceGroup()
        }
        return Unit
    }
}
