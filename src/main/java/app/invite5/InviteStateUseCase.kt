/*
 * Emits the InviteState derived from the processing-token flag, and emits it again whenever the
 * invite token stream emits.
 */
package app.invite5

import app.invite3.InviteRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable

class InviteStateUseCase(

    /**
     * Dependencies
     */
    private val inviteRepository: InviteRepository,

    /**
     * Threading dependencies
     */
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider

) : UseCase<Void?, Flowable<InviteState>>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: Void?): Flowable<InviteState> {

        val tokenObservable = inviteRepository.observeInviteTokenChanges()

        // distinctUntilChanged drops repeats, so a new value passes only when the mapped state
        // differs from the previous one.
        val loadingObservable =
            inviteRepository.isProcessingInviteTokenCache.observe()
                .map(Boolean::toInviteState)
                .distinctUntilChanged()

        // The token value t is ignored, and the token stream only triggers re-emission of the
        // latest state. Nothing is emitted until both streams have emitted at least once.
        return Flowable.combineLatest(tokenObservable, loadingObservable) { t, u -> u }
    }
}
