/*
 * Saves a received invite model through the repository as a Completable, which the UseCase base
 * runs with the given thread executor and scheduler provider.
 */
package app.invite5

import app.threading.ThreadExecutor
import app.invite3.InviteRepository
import io.reactivex.rxjava3.core.Completable
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class InviteModelUseCase(
    private val inviteRepository: InviteRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Any): Completable {
        // Params must be an InviteModel; any other type makes this cast throw when the completable
        // is built.
        val inviteModel = params as InviteModel
        // The repository call is deferred until the completable is subscribed
        return Completable.defer { inviteRepository.saveReceivedInviteToken(inviteModel) }
    }
}
