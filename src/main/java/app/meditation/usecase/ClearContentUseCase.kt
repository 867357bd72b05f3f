/*
 * Empties the pack data store by returning its clear call as this use case's Completable, so
 * clearing runs only when a caller subscribes to it.
 */
package app.meditation.usecase

import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class ClearContentUseCase(private val contentRepository: PackContentRepository,
                          threadExecutor: ThreadExecutor,
                          postExecutionThread: SchedulerProvider) :
        UseCase<Void?, Completable>(threadExecutor, postExecutionThread, 1) {

    /**
     * The use case takes no input, so params is ignored and may be null.
     */
    override fun createCompletable(params: Void?): Completable = contentRepository.packDataStore.clear()
}
