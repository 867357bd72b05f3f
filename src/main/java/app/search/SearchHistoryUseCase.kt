package app.search

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.search2.SearchRepository
import app.support.FetchUserStatusUseCase
import app.util.optional.UseCase

class SearchHistoryUseCase(
    val searchRepository: SearchRepository,
    val getUser: FetchUserStatusUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Params, Any?>(threadExecutor, postExecutionThread) {

    /**
     * Waits for the first user status with a non-empty ID, then saves the input once.
     */
    override fun buildUseCaseCompletable(params: Params): Completable {
        // If the stream completes before such a user appears, firstOrError fails the save.
        return getUser.buildUseCaseObservable(null)
            .filter { it.id.isNotEmpty() }
            .firstOrError()
            .flatMapCompletable {
                searchRepository.saveSearchInput(params)
            }
    }
}
