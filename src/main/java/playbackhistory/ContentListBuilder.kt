/*
 * Fills a lazy list with an optional header item, followed by the paged history items. The header
 * gets the items state, the default config, and the retry and empty callbacks. The paged items get
 * the click, load-more and refresh callbacks.
 */
package playbackhistory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import androidx.compose.runtime.MutableState
import history.ObjectSerializer
import historyitems.historyItems

private class ContentListBuilder(
    private val showHeader: Boolean,
    private val pagingState: LazyPagingItems<*>,
    private val onItemClick: (Any?) -> Unit,
    private val onLoadMore: (Any?) -> Unit,
    private val onRefresh: () -> Unit,
    private val itemsState: MutableState<*>,
    private val defaultConfig: ObjectSerializer,
    private val onRetry: (Any?) -> Unit,
    private val onEmpty: () -> Unit
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        if (showHeader) {
            // The header is added before historyItems, so when it is shown it is always the first
            // row.
            scope.item {
                HistoryHeader(itemsState, defaultConfig, onRetry, onEmpty)
            }
        }
        historyItems(
            scope,
            pagingState,
            onItemClick,
            onLoadMore,
            onRefresh
        )
    }
}
