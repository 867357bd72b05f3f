/*
 * Use case that ignores its input and whose completable is the user progress repository's
 * assignNewCaldeLix call, with the executor, scheduler and 0 handed to the UseCase base.
 */
package caldelix

import app.threading.ThreadExecutor
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class AssignNewCaldeLixUseCase(
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 0) {

    override fun buildCompletable(): Completable = userRepository.assignNewCaldeLix()
}
