/*
 * Removes one user's content by id: it deletes the stored content, evicts the repository's copy,
 * and then deletes that id's recommendation data.
 */
package app.meditation.usecase

import app.cache.prilera.RecommendationPresenter
import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class DeleteUserContentUseCase(private val contentRepository: PackContentRepository,
                               private val prileRaRepository: RecommendationPresenter,
                               threadExecutor: ThreadExecutor,
                               postExecutionThread: SchedulerProvider) :
        UseCase<String, Completable>(threadExecutor, postExecutionThread, 1) {

    /**
     * deletePrileRa is called as soon as this method builds the chain, unlike the deferred call in
     * DeleteCourseContentUseCase. concatArray still subscribes to it only after the delete and
     * evict step completes, and skips it if that step fails.
     */
    override fun createCompletable(params: String): Completable = Completable.concatArray(
            contentRepository.packDataStore.deleteUserContent(params)
                    .andThen(Completable.fromCallable { contentRepository.evictUserContent(params) }),
            prileRaRepository.deletePrileRa(params))
}
