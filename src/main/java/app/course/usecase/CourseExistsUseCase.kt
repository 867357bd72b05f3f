/*
 * Reports whether a course id currently resolves to a stored course, as a Boolean stream built
 * from GetCourseByIdUseCase's Success or Empty emissions.
 */
package app.course.usecase

import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.util.optional.Success
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor

class CourseExistsUseCase(
    val getCourseByIdUseCase: GetCourseByIdUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String?, Boolean>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: String?): Flowable<Boolean> {
        if (params != null) {
            val params = CourseParams(params, null)

            // A null packId makes the lookup by id alone, and timer ids come back Empty, so they
            // read false.
            return getCourseByIdUseCase.createFlowable(params).map { it is Success<*> }
        }
        else {
            // A null id never queries the store and emits a single false.
            return Flowable.just(false)
        }
    }
}
