/*
 * Maps each value emitted by the redeemed-trial-acknowledged cache's observe() into an
 * InviteListItemState through toInviteStateList.
 */
package app.invite5

import app.invite3.InviteRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable

class InviteListUseCase(

    /**
     * Dependencies
     */
    private val inviteRepository: InviteRepository,

    /**
     * Threading dependencies
     */
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider

) : UseCase<Void?, Flowable<InviteListItemState>>(
    threadExecutor,
    postExecutionThread
) {

    /**
     * The mapping runs for every value with no filtering, so equal consecutive flags produce
     * repeated states.
     */
    override fun createFlowable(params: Void?): Flowable<InviteListItemState> =
        inviteRepository.isRedeemedTrialAcknowledgedCache
            .observe()
            .map { isAcknowledged -> isAcknowledged.toInviteStateList() }
}
