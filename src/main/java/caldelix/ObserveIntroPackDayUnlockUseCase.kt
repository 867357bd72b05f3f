/*
 * Emits whether the intro meditation should be unlocked, recomputed each time a distinct intro
 * pack arrives. switchMap reloads the cached model by the pack's contentId and discards any
 * earlier pending lookup, and repeated equal answers are suppressed. A null pack throws
 * NullPointerException at the !! assertion.
 */
package caldelix

import app.category.PackModel
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveIntroPackDayUnlockUseCase(
    private val unlockNextDayCompletionThreshold: UnlockNextDayCompletionThreshold,
    private val getIntroPackUseCase: GetIntroPackUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<Boolean> =
        getIntroPackUseCase.createFlowable(null)
            .distinctUntilChanged()
            .switchMap { pack: PackModel? ->
                getIntroPackUseCase.getCachedModel(pack!!.contentId)
                    .toFlowable()
                    .map { packModel: PackModel? ->
                        unlockNextDayCompletionThreshold.shouldMeditationBeUnlocked(packModel)
                    }.distinctUntilChanged()
            }
}
