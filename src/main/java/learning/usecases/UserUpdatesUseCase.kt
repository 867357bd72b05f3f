/*
 * Streams updates from the repository's addSessionTimeCache as a Flowable of Any, mapping each
 * through a CallbackAdapter over FunctionDispatch(16). Like LessonChangesUseCase, it passes 2 to
 * the UseCase base.
 */
package learning.usecases

import app.lambdas3.UserProgressRepository
import app.meditation.bell.FunctionDispatch
import app.playback.history2.CallbackAdapter
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class UserUpdatesUseCase(
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Nothing?, Any>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Nothing?): io.reactivex.rxjava3.core.Flowable<Any> {
        val updates = userRepository.addSessionTimeCache.observe()
        return updates.map(CallbackAdapter(8, FunctionDispatch(16)))
    }
}
