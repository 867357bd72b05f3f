/*
 * Waits until no invite is pending. It combines a remote-notification flag with three
 * received-token caches. If the first combined value shows the flag on and some token present, it
 * waits ten seconds and starts over. The returned Completable finishes only once a check finds
 * nothing pending.
 */
package app.invite

import app.threading.ThreadExecutor
import app.invite3.InviteRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import notification.mapping.RemoteNotificationCaches

class ProcessPendingInvite(
    private val inviteRepository: InviteRepository,
    private val remoteNotificationRepository: RemoteNotificationCaches,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(parameter: Void?): Completable = processPendingInvite()

    fun processPendingInvite(): Completable {
        // An absent notification value counts as false, and duplicates are dropped.
        val sharedForegroundStateFlowable = remoteNotificationRepository.remoteNotificationCache.observe()
                .map { it.orElse(false) }
                .distinctUntilChanged()

        val receivedInviteTokenPairFlowable = inviteRepository.receivedInviteTokenCache.observe()
        val receivedPromoTokenPairFlowable = inviteRepository.receivedCourseInviteTokenCache.observe()
        val receivedShareInviteTokenPairFlowable = inviteRepository.receivedSocialShareInviteTokenCache.observe()
        // The first non-null, non-empty token wins in the order listed. For example, if the first
        // cache is empty and the second holds a token, the second is used. If none has one, the
        // result is empty.
        val receivedTokenPairFlowable = Flowable.combineLatest(receivedInviteTokenPairFlowable, receivedPromoTokenPairFlowable, receivedShareInviteTokenPairFlowable) { blaze, fire, legacy ->
            listOf(blaze, fire, legacy).firstOrNull { !it.isNullOrEmpty() }.orEmpty()
        }.distinctUntilChanged()

        return Flowable.combineLatest(sharedForegroundStateFlowable, receivedTokenPairFlowable) {
            state, receivedTokenPair -> state && receivedTokenPair.isNotEmpty()
        }
            .first(false)
            .flatMapCompletable { isRedeemingInvite ->
                // While an invite is still being redeemed, check again after ten seconds
                if (isRedeemingInvite)
                        // Each round builds a fresh chain and re-subscribes to every cache, so it
                        // reads their current values rather than the earlier ones.
                        Single.timer(10, TimeUnit.SECONDS).flatMapCompletable { processPendingInvite() }
                else Completable.complete()
            }
    }
}
