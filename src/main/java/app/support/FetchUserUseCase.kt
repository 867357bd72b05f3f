package app.support

import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider

/**
 * Use case for observing the current user's progress.
 *
 * @property userRepository Repository for user-related operations.
 */
class FetchUserUseCase(
    val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Params are ignored; the repository flow is returned as is.
     */
    override fun createFlowable(params: Any?) = userRepository.observeUserProgress()
}
