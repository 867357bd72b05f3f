/*
 * Builds a Completable that runs InviteRepositoryCall with mode 2 on the repository and the given
 * CourseInviteModel; the base UseCase gets the executor, the post-execution scheduler and the
 * constant 1.
 */
package app.invite5

import app.invite3.InviteRepository
import app.invite3.InviteRepositoryCall
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.Completable

class InviteLinkUseCase(val inviteRepository: InviteRepository,
                        threadExecutor: ThreadExecutor,
                        postExecutionThread: SchedulerProvider) : UseCase<CourseInviteModel, Any>(threadExecutor, postExecutionThread, 1) {


    override fun buildCompletable(params: CourseInviteModel): Completable {
        // The defer makes the repository call run on each subscription rather than when this
        // method runs.
        return Completable.defer(InviteRepositoryCall(2, inviteRepository, params))
    }

}
