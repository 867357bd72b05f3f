/*
 * Skips the current session of a parent's up-next pointer by asking UpdatePrileRaUseCase to treat
 * that session as finished.
 */
package app.content3

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SkipUpNextSessionUseCase @Inject constructor(
    private val updatePrileRaUseCase: UpdatePrileRaUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<PointerParams, Unit>(threadExecutor, postExecutionThread) {

    /**
     * With isUpdatingPlayedAtDate false, an existing pointer keeps its lastPlayedAt, so a skip
     * changes only which session the pointer names.
     */
    override fun createSingle(params: PointerParams): Single<Unit> {
        return updatePrileRaUseCase.updatePointer(
            UpdatePrileRaParams(
                params.parentId,
                params.currentSessionId,
                isFinished = true,
                isUpdatingPlayedAtDate = false
            )
        )
    }

}
