/*
 * Builds one Completable that first runs a deferred DispatchCallable on the invite repository,
 * then writes true to the redeemed-trial-acknowledged cache.
 */
package app.invite5

import app.invite.DispatchCallable
import app.invite3.InviteRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable

class InviteFlagUseCase(
    private val inviteRepository: InviteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Completable>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: Void?): Completable {
        // defer delays the dispatch work until subscription, so building this Completable does not
        // start it.
        val deferredMarkApplicableAppInviteAsShown =
            Completable.defer(DispatchCallable(8, inviteRepository))
        val acknowledgeTrial = inviteRepository.isRedeemedTrialAcknowledgedCache.add(true)
        // concatArray subscribes in order, so the cache write starts only after the dispatch
        // completes and is skipped if the dispatch errors.
        return Completable.concatArray(deferredMarkApplicableAppInviteAsShown, acknowledgeTrial)
    }
}
