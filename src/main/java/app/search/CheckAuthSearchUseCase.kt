/*
 * Re-adds the user's stored searches to the search cache once signed in. Only the first
 * auth-change value counts, and it defaults to false if the stream ends without one. True sends
 * every search through the cache, and false completes at once.
 */
package app.search

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import app.scheduling.SchedulerProvider
import app.search2.SearchRepository
import app.startup.tasks.StartupTasks
import app.util.optional.UseCase

class CheckAuthSearchUseCase(
    val authRepository: StartupTasks,
    val searchRepository: SearchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void, Any?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(params: Void?): Completable {
        return authRepository.observeAuthChanges()
                .first(false)
                .flatMapCompletable {
                    if (it) {
                        searchRepository.getAllSearches()
                                .flatMapObservable {
                                    Observable.fromIterable(it)
                                }.concatMap {
                                    searchRepository.bulkAddSearchToCache(listOf(it.objectID)).toObservable<Unit>()
                                }.ignoreElements()
                    } else {
                        Completable.complete()
                    }
                }
    }
}
