/*
 * Clears every saved search through the repository when the returned Completable is subscribed.
 */
package app.search

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.search2.SearchRepository
import app.util.optional.UseCase

class ClearSearchHistoryUseCase(
    val searchRepository: SearchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread) {

    /**
     * defer delays the clearAllSearches call until subscription, so each subscriber triggers its
     * own clear.
     */
    override fun createCompletable(params: Void?): Completable =
        Completable.defer(searchRepository::clearAllSearches)
}
