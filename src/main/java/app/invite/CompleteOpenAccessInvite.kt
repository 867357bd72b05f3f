/*
 * Runs the invite-completion step once. It reads the first open-access state and marks open access
 * as displayed only when that state is true. It then completes invite-token processing, which runs
 * after the first part finishes whichever branch was taken.
 */
package app.invite

import app.threading.ThreadExecutor
import app.invite5.InviteFlagUseCase
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class CompleteOpenAccessInvite(
    private val isUserTrialStartedUseCase: ObserveOpenAccessState,
    private val setOpenAccessStartedDisplayed: SetOpenAccessDisplayed,
    private val completeProcessingInviteToken: InviteFlagUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(parameter: Void?) = completeInviteProcessing()

    /**
     * first(false) treats a source that completes without emitting as false, so only the token
     * step runs in that case.
     */
    fun completeInviteProcessing(): Completable = isUserTrialStartedUseCase.observeState()
        .first(false)
        .flatMapCompletable { isTrialStarted ->
            if (isTrialStarted) setOpenAccessStartedDisplayed.createCompletable(true) else Completable.complete()
        }
        .andThen(Completable.defer { completeProcessingInviteToken.createCompletable(null) })
}
