/*
 * Packs two unrelated callbacks into one function object: the private constructor stores five
 * untyped slots plus a Long, and each public constructor fixes kind and which value goes in which
 * slot. invoke casts the slots back by kind, so a public constructor's slot order must match the
 * casts in its branch, or invoke throws ClassCastException. Kind 0 logs a web checkout from the
 * checkout URI once a country code arrives, then returns the checkout-opened use case result. Kind
 * 1 fills a lazy list: sticky header, the selected tab's body, optional related-series and next-up
 * sections, then a footer.
 */
package app.telterio

import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.renvato.CaldeLixLanderDetailsViewItem
import app.renvato.CaldeLixTab
import app.renvato.ui.LanderDayItem
import app.renvato.ui.LanderFooter
import app.renvato.ui.LanderHeader
import app.renvato.ui.NextUpHeader
import app.renvato.ui.NextUpPartItem
import app.renvato.ui.RelatedSeriesCarousel
import app.renvato.ui.RelatedSeriesHeader
import org.quasania.presentation.analytics.CheckoutSource
import ui.pager.PageState
import ui.text.textItem

/**
 * Shared lambda: [kind] 0 logs the web checkout once the country code is known,
 * [kind] 1 fills the lander's lazy list.
 */
@OptIn(ExperimentalFoundationApi::class)
class LanderViewLambda private constructor(
    private val kind: Int,
    private val host: Any?,
    private val data: Any?,
    private val payload: Any?,
    private val longValue: Long,
    private val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Slots are host, data, payload, longValue and extra in that order, so checkoutTime ends up in
     * longValue.
     */
    constructor(
        viewModel: TelteRioEffectHandler,
        uri: Uri,
        checkout: TelteRioState.OpenCheckout,
        checkoutTime: Long,
        source: CheckoutSource
    ) : this(0, viewModel, uri, checkout, checkoutTime, source)

    /**
     * The slot order differs from the parameter order: onPartClick goes to payload and colorValue
     * to longValue.
     */
    constructor(
        viewItem: CaldeLixLanderDetailsViewItem,
        onAction: (Any?) -> Unit,
        colorValue: Long,
        onPartClick: (Any?) -> Unit,
        pagerState: PageState
    ) : this(1, viewItem, onAction, onPartClick, colorValue, pagerState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Every kind other than 0 takes the lander branch.
        when (kind) {
            0 -> {
                val viewModel = host as TelteRioEffectHandler
                val uri = data as Uri
                val checkout = payload as TelteRioState.OpenCheckout
                val source = extra as CheckoutSource
                val countryCode = input as String
                val analyticsManager = viewModel.analyticsManager
                // Missing query parameters become empty strings; for a URI holding only sku=x,
                // email is logged as "".
                val sku = uri.getQueryParameter("sku") ?: ""
                val email = uri.getQueryParameter("email") ?: ""
                val hasTrial = checkout.viewItem.selectedPlan.hasTrial
                val query = uri.query ?: ""
                analyticsManager.logWebCheckout(sku, longValue, countryCode, query, email, hasTrial, source)
                return viewModel.checkoutOpenedUseCase.execute()
            }

            else -> {
                val viewItem = host as CaldeLixLanderDetailsViewItem
                val onAction = data as (Any?) -> Unit
                val onPartClick = payload as (Any?) -> Unit
                val pagerState = extra as PageState
                // Input must be the LazyListScope the list content runs in.
                val scope = input as LazyListScope
                scope.stickyHeader {
                    LanderHeader(pagerState, viewItem, onAction)
                }
                // getOrNull makes a page index past the tab list yield null, which adds no tab
                // body; with two tabs and currentPage 2, only header, optional sections and footer
                // appear.
                val tab = viewItem.tabs.getOrNull(pagerState.currentPage)?.id
                when (tab) {
                    CaldeLixTab.DAYS -> {
                        // Days are keyed by id, and lazy lists require each key to be unique.
                        scope.items(viewItem.days, key = { it.id }) { day ->
                            LanderDayItem(day, onAction)
                        }
                    }

                    CaldeLixTab.SUMMARY -> {
                        // The bits of colorValue become Color's packed ULong value, so the Long
                        // must already hold a packed Color.
                        textItem(
                            lazyListScope = scope,
                            text = viewItem.summary,
                            horizontalPadding = 0.dp,
                            textColor = Color(longValue.toULong()),
                            onLinkClicked = {}
                        )
                    }

                    null -> {}
                }
                if (viewItem.relatedSeries.isNotEmpty()) {
                    scope.item { RelatedSeriesHeader(viewItem) }
                    scope.item { RelatedSeriesCarousel(viewItem, onAction) }
                }
                if (viewItem.nextUpParts.isNotEmpty()) {
                    scope.item { NextUpHeader(viewItem) }
                    // Next-up parts are keyed by slug, so slugs must be unique in the list.
                    scope.items(viewItem.nextUpParts, key = { it.slug }) { part ->
                        NextUpPartItem(part, viewItem, onPartClick, onAction)
                    }
                }
                scope.item { LanderFooter() }
                // Unit is returned explicitly because the function type returns Any?.
                return Unit
            }
        }
    }
}
