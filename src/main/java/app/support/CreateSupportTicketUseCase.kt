/*
 * Turns a subject and message into a support-ticket creation call on the user repository, returned
 * as this use case's completable.
 */
package app.support

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.lambdas3.UserProgressRepository

/**
 * Use case for creating support tickets.
 *
 * @property userRepository Repository for user-related operations.
 */
class CreateSupportTicketUseCase(
    val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 1) {

    /**
     * params must be a Params instance; anything else, null included, throws ClassCastException
     * before the repository is reached.
     */
    override fun createCompletable(params: Any?) =
        with(params as Params) {
            userRepository.createSupportTicket(subject, message)
        }
}
