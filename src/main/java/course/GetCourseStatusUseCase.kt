/*
 * Wraps the course data source's status request as a use case that needs no parameters.
 */
package course

import app.functions4.CourseRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class GetCourseStatusUseCase(
    private val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread) {
    public override fun createCompletable(params: Void?): io.reactivex.rxjava3.core.Completable {
        // params is never read, so callers may pass null, which the Void? type allows.
        return  courseRepository.dataSource.getStatus()
    }
}
