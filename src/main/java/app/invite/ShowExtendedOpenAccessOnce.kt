/*
 * Checks the extended open-access state once and sets the extended flag to true only when that
 * state is false.
 */
package app.invite

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class ShowExtendedOpenAccessOnce(
    private val shouldShowExtendedOpenAccessStarted: ObserveOpenAccessTrialState,
    private val setExtendedOpenAccessStartedDisplayed: SetOpenAccessFlag,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(parameter: Void?) = completeShow()

    /**
     * first(false) also covers a source that completes empty, and in that case the flag is
     * written.
     */
    fun completeShow(): Completable = shouldShowExtendedOpenAccessStarted.observeTrialState()
        .first(false)
        .flatMapCompletable { isTrialStarted ->
            if (isTrialStarted) Completable.complete() else setExtendedOpenAccessStartedDisplayed.createCompletable(true)
        }
}
