/*
 * Composable route for the playback history list. It takes the given PlaybackHistoryViewModel, or
 * by default resolves one from the current ViewModelStoreOwner. It builds the paged history flow
 * once per view model and collects it as lazy paging items. The screen reads the view model's
 * state for the navigation anchor and falls back to an empty default when no LoadedState exists.
 * It then passes remembered action callbacks to HistoryList.
 */
package playbackhistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import history.AnchorSelector
import history.LoadedState
import history.ObjectSerializer
import app.navigation3.PlaybackHistoryViewModel
import app.history.ui.HistoryActionDispatcher
import app.history.ui.InitAction
import historylist.HistoryList
import lists.ListPair
import app.ui.compose7.B
import app.android.context.l
import app.android.context.z
import app.model4.c_2
import u20.y
import app.navigation9.f0_2

// Used while no loaded state is available yet
val defaultConfig = ObjectSerializer(
    PagingData.empty(),
    ListPair(emptyList(), emptyList())
)

@Composable
fun RenewSubscriptionScreen(
    viewModel: PlaybackHistoryViewModel,
    anchor: AnchorSelector,
    domainMapper: LazyPagingItems<*>,
    index: Int
) {
    // The safe cast turns any state that is not a LoadedState into null.
    val appendItem = B(viewModel.observeState(anchor)).value as? LoadedState
    // Nothing is shown while there is no loaded state and the list is empty
    if (appendItem != null || domainMapper.itemCount > 0) {
        val baseList: ObjectSerializer = appendItem?.content ?: defaultConfig
        // Each callback is remembered per view model, so recomposition reuses the same instances.
        // Callbacks of the same class differ only in their numeric argument.
        val onRetry = remember(viewModel) { HistoryActionDispatcher(viewModel, 3) }
        val onItemClick = remember(viewModel) { InitAction(viewModel, 4) }
        val onLoadMore = remember(viewModel) { HistoryActionDispatcher(viewModel, 4) }
        val onRefresh = remember(viewModel) { HistoryActionDispatcher(viewModel, 5) }
        val onEmpty = remember(viewModel) { InitAction(viewModel, 5) }
        HistoryList(
            baseList,
            domainMapper,
            index,
            null,
            onRetry,
            onLoadMore,
            onItemClick,
            onRefresh,
            onEmpty
        )
    }
}

@Composable
fun RenewSubscriptionRoute(
    navController: f0_2,
    shopId: Int,
    viewModel: PlaybackHistoryViewModel = run {
        val key = y(c_2(PlaybackHistoryViewModel::class))
        // Throws IllegalStateException when the composition provides no owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        val factory = l(owner)
        z(
            PlaybackHistoryViewModel::class,
            owner.viewModelStore,
            null,
            factory,
            key,
            null
        ) as PlaybackHistoryViewModel
    }
) {
    // The anchor is rebuilt only when navController changes.
    val anchor = remember(navController) { AnchorSelector(navController) }
    // The flow is built once per view model, so recomposing does not restart collection with a new
    // flow.
    val uiFlow = remember(viewModel) { viewModel.buildHistoryState() }
    val uiState = uiFlow.collectAsLazyPagingItems()
    // shopId is passed through as the screen's index argument.
    RenewSubscriptionScreen(
        viewModel,
        anchor,
        uiState,
        shopId
    )
}
