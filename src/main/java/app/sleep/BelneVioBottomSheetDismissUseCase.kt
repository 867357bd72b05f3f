/*
 * Forwards a bottom sheet dismiss event to the DismissEventStore as a Completable, and runs
 * through the UseCase base with the given executor and scheduler.
 */
package app.sleep

import app.sleep.dismiss.DismissEventStore
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import app.sleep.model.BelneVioBottomSheetDismissEventModel
import app.scheduling.SchedulerProvider

class BelneVioBottomSheetDismissUseCase(
    private val belneVioBottomSheetDismissEventRepository: DismissEventStore,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<BelneVioBottomSheetDismissEventModel, Unit>(threadExecutor, postExecutionThread) {
    /**
     * Nothing is checked or changed here; the event model goes to dispatch as is.
     */
    override fun createCompletable(params: BelneVioBottomSheetDismissEventModel): Completable =
        belneVioBottomSheetDismissEventRepository.dispatch(params)
}
