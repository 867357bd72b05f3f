/*
 * Maps each invite token change to the token of the emitted invite. It maps to null when the
 * Optional is absent or the invite is not current.
 */
package app.invite5

import app.invite3.InviteRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable
import app.util.optional.Optional

class InviteCodeUseCase(

    /**
     * Dependencies
     */
    private val inviteRepository: InviteRepository,

    /**
     * Threading dependencies
     */
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider

) : UseCase<Void?, Flowable<String?>>(
    threadExecutor,
    postExecutionThread
) {
    override fun createFlowable(params: Void?): Flowable<String?> {
        return inviteRepository.observeInviteTokenChanges()
            .map { inviteOption: Optional<Invite?> ->
                if (inviteOption.isPresent()) {
                    val invite = inviteOption.get()
                    // The !! throws when a present Optional holds null, and inside map that ends
                    // the stream with an error.
                    if (invite!!.isCurrent) {
                        // return@map exits only the lambda, so this token becomes the emitted
                        // value.
                        return@map invite.token
                    }
                }
                null
            }
    }
}
