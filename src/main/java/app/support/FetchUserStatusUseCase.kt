package app.support

import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider

/**
 * Use case for observing the current user (its status and id).
 *
 * @property userRepository Repository for user-related operations.
 */
class FetchUserStatusUseCase(
    val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Params are ignored, so any value, including null, is accepted.
     */
    override fun createFlowable(params: Any?) = userRepository.observeUser()
}
