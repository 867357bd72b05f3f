package app.meditation.usecase

import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class RefreshContentUseCase(private val contentRepository: PackContentRepository,
                            threadExecutor: ThreadExecutor,
                            postExecutionThread: SchedulerProvider) :
        UseCase<Void?, Completable>(threadExecutor, postExecutionThread, 1) {

    /**
     * Passes false to the update trigger and ignores the emitted value, completing once the
     * trigger finishes or failing with its error.
     */
    override fun createCompletable(params: Void?): Completable =
            contentRepository.loadPacks(false).ignoreElement()
}
