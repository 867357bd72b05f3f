/*
 * Saves a chosen search, passed as Params, to the repository, but only when the fetched user has a
 * non-empty id.
 */
package app.search

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.search2.SearchRepository
import app.support.FetchUserStatusUseCase
import app.util.optional.UseCase
import app.lambdas3.UserDataModel

class SearchHistoryUseCase(
    val searchRepository: SearchRepository,
    val getUser: FetchUserStatusUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Params, Any?>(threadExecutor, postExecutionThread) {

    /**
     * If no user passes the id filter, firstOrError turns that into an error, so the save never
     * runs and the Completable fails.
     */
    override fun createCompletable(params: Params): Completable {
        return getUser.buildSingle(null)
            .filter { (it as UserDataModel).id.isNotEmpty() }
            .firstOrError()
            .flatMapCompletable {
                searchRepository.saveSearchInput(params)
            }
    }
}
