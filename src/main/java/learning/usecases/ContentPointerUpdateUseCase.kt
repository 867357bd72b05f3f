/*
 * Builds a Completable for a progress model. It starts with the course repository's
 * setAccessDateTime for the model's content id, 0L and the value of o00.l.a_2.m(), then attaches
 * two ContentPointerStep objects through d.
 */
package learning.usecases

import app.content3.UpdatePrileRaUseCase
import app.functions4.CourseRepository
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.serialization.UserProgressModel
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class ContentPointerUpdateUseCase(
    val userRepository: UserProgressRepository,
    val courseRepository: CourseRepository,
    val updatePrileRaUseCase: UpdatePrileRaUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<UserProgressModel, Unit>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: UserProgressModel): io.reactivex.rxjava3.core.Completable {
        // Both steps get this use case and the same params, and the two differ only in the order
        // of their arguments.
        return courseRepository.setAccessDateTime(params.contentId, 0L, o00.l.a_2.m())
            .d(pw.h_2(ContentPointerStep(this, params), 0))
            .d(pw.h_2(ContentPointerStep(params, this), 0))
    }
}
