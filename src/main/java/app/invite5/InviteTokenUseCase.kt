/*
 * Runs an invite-token task against the repository as a Completable, which the UseCase base runs
 * with the supplied thread executor and scheduler provider.
 */
package app.invite5

import app.threading.ThreadExecutor
import app.invite3.InviteRepository
import app.invite3.InviteTaskCallable
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class InviteTokenUseCase(
    private val inviteRepository: InviteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Any): Completable {
        // Params must be a String; any other type makes this cast throw before the deferred work
        // is created.
        val token = params as String
        // The repository call is deferred until the completable is subscribed
        return Completable.defer { (InviteTaskCallable(1, inviteRepository, token)).call() as Completable }
    }
}
