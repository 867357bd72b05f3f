/*
 * Sets or clears the favourite flag of one pack by passing an id and a Boolean to the pack store.
 */
package app.meditation.usecase

import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class UpdateContentFavoriteUseCase(private val contentRepository: PackContentRepository,
                                   threadExecutor: ThreadExecutor,
                                   postExecutionThread: SchedulerProvider) :
        UseCase<Pair<String, Boolean>, Completable>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Pair<String, Boolean>): Completable {
        // The pair's first and second values go to updateFavorite in that order, and the returned
        // Completable completes or fails as that store call does.
        val (first, second) = params
        return contentRepository.packDataStore.updateFavorite(first, second)
    }
}
