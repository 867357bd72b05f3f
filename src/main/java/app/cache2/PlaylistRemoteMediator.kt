/*
 * Paging remote mediator that hands every load to the repository's loader and awaits its Single
 * result, and on start always requests an initial refresh.
 */
package app.cache2

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

@OptIn(ExperimentalPagingApi::class)
class PlaylistRemoteMediator(
    private val repository: PlaybackHistoryRepository
) : RemoteMediator<Any, Any>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Any, Any>): MediatorResult {
        return repository.loader.refreshHistory(loadType, state).await()
    }

    override suspend fun initialize(): InitializeAction {
        return Single.just(InitializeAction.LAUNCH_INITIAL_REFRESH).await()
    }
}
