/*
 * Maps each user data update to ProgramData and passes on only values that differ from the one
 * before.
 */
package app.usecase2

import app.threading.ThreadExecutor
import app.lambdas3.UserProgressRepository
import app.rx.Flowable
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class UserStateChangeUseCase(
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    /**
     * Whether two ProgramData values count as the same, and so whether one is dropped, depends on
     * ProgramData's equals.
     */
    override fun createFlowable(input: Void?): Flowable<ProgramData> {
        return userRepository.observeUserData()
            .map { it.toProgramData() }
            .distinctUntilChanged()
    }
}
