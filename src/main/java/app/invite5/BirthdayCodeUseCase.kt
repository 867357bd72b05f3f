/*
 * Streams the unwrapped user data from UserProgressRepository. It takes no parameters and passes
 * the executor and scheduler on to the UseCase base.
 */
package app.invite5

import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Flowable

class BirthdayCodeUseCase(

    /**
     * Dependencies
     */
    private val userRepository: UserProgressRepository,

    /**
     * Threading dependencies
     */
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider

) : UseCase<Void?, Flowable<String?>>(
    threadExecutor,
    postExecutionThread
) {
    /**
     * BirthdayShareUseCase reads this same stream as Optional<String>. Here each emission is
     * unwrapped with get() into the declared nullable String.
     */
    override fun createFlowable(params: Void?): Flowable<String?> =
        userRepository.observeUserData()
            .map { it.get() }
}
