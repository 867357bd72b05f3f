/*
 * Looks up a stored pack by id, syncs it through ContentSyncStep, and then turns the synced result
 * into a Voice with ContentInitializer.
 */
package app.meditation.usecase

import app.content2.ContentSyncStep
import app.content2.PackContentRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveContentFlowUseCase(private val contentRepository: PackContentRepository,
                                threadExecutor: ThreadExecutor,
                                postExecutionThread: SchedulerProvider) :
        UseCase<String, Flowable<Voice>>(threadExecutor, postExecutionThread, 3) {

    /**
     * cache() runs the store lookup once and replays its result to later subscribers. Because
     * findPackById's result is converted with toFlowable, the final stream emits at most one
     * Voice.
     */
    override fun createFlowable(params: String): Flowable<Voice> =
            contentRepository.packDataStore.findPackById(params)
                    .cache()
                    .flatMap { download: Voice ->
                        ContentSyncStep(contentRepository).apply
                        { pack = download }.runSingle()
                    }
                    .toFlowable()
                    .map { downloadedContent ->
                        ContentInitializer().apply
                        { pack = downloadedContent }.run()
                    }
                    .distinctUntilChanged()
}
