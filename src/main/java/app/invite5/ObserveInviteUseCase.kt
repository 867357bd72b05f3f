/*
 * Takes the first value of the received course-invite-token cache, or Empty if that stream
 * completes with no value, and returns the result of processInviteToken as a Single.
 */
package app.invite5

import app.invite3.InviteRepository
import app.scheduling.SchedulerProvider
import app.util.optional.Empty
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.util.optional.Optional

class ObserveInviteUseCase(
    private val inviteRepository: InviteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Unit?, Single<Optional<out InviteModel>>>(threadExecutor, postExecutionThread) {

    override fun createSingle(params: Unit?): Single<Optional<out InviteModel>> {
        // first(Empty) takes one value and then disposes the upstream, so later token changes are
        // not seen by this Single.
        return inviteRepository.receivedCourseInviteTokenCache.observe().first(Empty)
            .map(inviteRepository::processInviteToken)
    }
}
