package app.support

import app.serialization.UserUpdateModel
import app.lambdas3.UserProgressRepository
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider

/**
 * Use case for updating user information.
 *
 * @property userRepository Repository for user-related operations.
 */
class UpdateUserUseCase(
    val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 1) {

    /**
     * A null or wrongly typed params throws ClassCastException.
     */
    override fun createCompletable(params: Any?) = userRepository.updateUser(params as UserUpdateModel)
}
