/*
 * Reads the current dismiss event once from the store's cache and converts it with the store's
 * toDismissEvent.
 */
package app.sleep

import app.threading.ThreadExecutor
import app.rx.Single
import app.scheduling.SchedulerProvider
import app.sleep.dismiss.DismissEventStore
import app.util.optional.SingleUseCase

class ObserveBelneVioDismissUseCase(
    private val belneVioBottomSheetDismissEventRepository: DismissEventStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : SingleUseCase<DismissEvent, Void?>(threadExecutor, postExecutionThread) {
    override fun createSingle(param: Void?): Single<DismissEvent> {
        val repository = belneVioBottomSheetDismissEventRepository
        // Takes only the first cached value; a cache that completes without emitting yields a
        // NoSuchElementException error.
        return repository.cache
            .observe()
            .firstOrError()
            .map { event -> repository.toDismissEvent(event) }
    }
}
