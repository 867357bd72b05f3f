/*
 * Chains ProgressStepCallable stages 0 to 3 into one Completable. Step 0 sets the course access
 * date and may call computeCompletion, step 1 saves the progress, step 2 updates the
 * playback-source pointer, and step 3 raises the play count. Each stage is deferred until the one
 * before it completes, and an error ends the chain. The collaborators are public so the steps can
 * reach them.
 */
package learning.usecases

import app.content3.UpdatePrileRaUseCase
import app.functions4.CourseRepository
import app.lambdas3.UserProgressRepository
import app.notifications2.ReminderCompletable
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import caldelix.CompleteCaldeLixUseCase

class ProgressCompletionUseCase(
    val userRepository: UserProgressRepository,
    val courseRepository: CourseRepository,
    val updatePrileRaUseCase: UpdatePrileRaUseCase,
    val incrementMeditationPlayCountUseCase: ReminderCompletable,
    val setCaldeLixSessionFinishedUseCase: CompleteCaldeLixUseCase,
    private val threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ProgressParams, Nothing?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: ProgressParams): pw.p_2 {
        // Step 1 passes the use case first and the others pass params first. Both constructors
        // fill the same fields, so only the step number matters.
        val steps = io.reactivex.rxjava3.core.Completable.defer { ProgressStepCallable(params, this, 0).call() as io.reactivex.rxjava3.core.CompletableSource }
                .andThen(io.reactivex.rxjava3.core.Completable.defer { ProgressStepCallable(this, params, 1).call() as io.reactivex.rxjava3.core.CompletableSource })
                .andThen(io.reactivex.rxjava3.core.Completable.defer { ProgressStepCallable(params, this, 2).call() as io.reactivex.rxjava3.core.CompletableSource })
                .andThen(io.reactivex.rxjava3.core.Completable.defer { ProgressStepCallable(params, this, 3).call() as io.reactivex.rxjava3.core.CompletableSource })
        // loads the schedulers holder before the executor scheduler is built
        ex.f_2.a
        return steps.m(ww.k_2(threadExecutor))
    }

}
