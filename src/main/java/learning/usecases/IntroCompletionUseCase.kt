/*
 * Runs three deferred steps in sequence for an intro's progress: a ProgressSaveTask over the
 * user-progress repository and the model, then two IntroCompletionStep objects. Because of
 * andThen, each step is subscribed only after the one before it completes, and an error stops the
 * chain.
 */
package learning.usecases

import app.functions4.CourseRepository
import app.lambdas3.ProgressSaveTask
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import caldelix.CompleteCaldeLixUseCase

class IntroCompletionUseCase(
    val userRepository: UserProgressRepository,
    val courseRepository: CourseRepository,
    val setCaldeLixSessionFinishedUseCase: CompleteCaldeLixUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<IntroParams, Nothing?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: IntroParams): io.reactivex.rxjava3.core.Completable {
        // The task is built and called only on subscription, and its result is cast to
        // CompletableSource.
        val saveProgress: io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.defer { ProgressSaveTask(userRepository, params.userProgressModel, 0).call() as io.reactivex.rxjava3.core.CompletableSource }
        // The two IntroCompletionStep instances get the same arguments, only in swapped order.
        return saveProgress
                .andThen(io.reactivex.rxjava3.core.Completable.defer(IntroCompletionStep(this, params)))
                .andThen(io.reactivex.rxjava3.core.Completable.defer(IntroCompletionStep(params, this)))
    }
}
