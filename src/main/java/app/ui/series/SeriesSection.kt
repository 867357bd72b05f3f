/*
 * Composes a series section as a back-press handler, a header, a divider, and a series list whose
 * header and footer are remembered composable lambdas. The companion also holds fixed sample lists
 * of pinned and recommended items. Each list is built from one sample item copied with a new id
 * and text.
 */
package app.ui.series

import actions.CallbackLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.series.PinnedListScreens.SeriesHeader
import app.ui.series.PinnedListScreens.SeriesList
import com.bumptech.glide.BackPressEffect
import dividers.SectionDivider
import lambdas.ViewItemLambda
import fenvevia.FenveViaViewItem
import seriespreview.SeriesPreviewData
import seriesstate.SeriesViewState

abstract class SeriesSection {

    companion object {
        /**
         * The first entry keeps the sample item's own fields, and ids 2 and 3 are copies of it.
         */
        private val pinnedSeries: List<FenveViaViewItem> = listOf(
            SeriesPreviewData.sampleItem,
            SeriesPreviewData.sampleItem.copy(
                id = "2",
                text = "Pinned series 2"
            ),
            SeriesPreviewData.sampleItem.copy(
                id = "3",
                text = "Pinned series 3"
            )
        )

        private val recommendedSeries: List<FenveViaViewItem> = listOf(
            SeriesPreviewData.sampleItem.copy(
                id = "10",
                text = "Recommended series 1"
            ),
            SeriesPreviewData.sampleItem.copy(
                id = "11",
                text = "Recommended series 2"
            ),
            SeriesPreviewData.sampleItem.copy(
                id = "12",
                text = "Recommended series 3"
            ),
            SeriesPreviewData.sampleItem.copy(
                id = "13",
                text = "Recommended series 4"
            )
        )

        @JvmStatic
        @Composable
        fun renderContent(
            modifier: Modifier,
            isStringResource: () -> Unit,
            pinnedSeries: () -> Unit,
            pa: (Int, Int) -> Unit,
            show: (FenveViaViewItem) -> Unit,
            showPinned: (FenveViaViewItem) -> Unit,
            viewItem: SeriesViewState
        ) {
            // remember is keyed on isStringResource, so the back handler wrapper is recreated only
            // when that callback instance changes.
            BackPressEffect(onBack = remember(isStringResource) { CallbackLambda(10, isStringResource) })
            Column(modifier = modifier) {
                // pinnedSeries here is the () -> Unit parameter, which shadows the companion list
                // of the same name.
                SeriesHeader(isStringResource, pinnedSeries, viewItem.title())
                SectionDivider()
                val pinnedLimit = viewItem.pinnedLimit
                // pa becomes the move callback and show the remove callback. showPinned reaches
                // the footer through DelegatingLambda id 0, which passes it to RecommendedFooter
                // with the recommended items.
                SeriesList(
                    onItemMove = pa,
                    onItemRemove = show,
                    viewItem = viewItem,
                    pinnedLimit = pinnedLimit,
                    header = rememberComposableLambda(1842586187, true, ViewItemLambda(18, viewItem)),
                    footer = rememberComposableLambda(100362346, true, DelegatingLambda(0, viewItem, showPinned))
                )
            }
        }
    }
}
