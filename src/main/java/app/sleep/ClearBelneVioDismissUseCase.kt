/*
 * Clears the stored bottom-sheet dismiss events by delegating to the DismissEventStore; the base
 * CompletableUseCase receives the executor and scheduler, and the returned Completable comes
 * straight from clear().
 */
package app.sleep

import app.threading.ThreadExecutor
import app.rx.Completable
import app.scheduling.SchedulerProvider
import app.sleep.dismiss.DismissEventStore
import app.util.optional.CompletableUseCase

class ClearBelneVioDismissUseCase(
    private val belneVioBottomSheetDismissEventRepository: DismissEventStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : CompletableUseCase<Void?>(threadExecutor, postExecutionThread) {
    public override fun buildCompletable(param: Void?): Completable {
        return belneVioBottomSheetDismissEventRepository.clear()
    }

}
