/*
 * Runs the repository's course fetch as a use case keyed by the String passed as params.
 */
package course

import app.functions4.CourseRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class GetCourseUseCase(
    private val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, Any?>(threadExecutor, postExecutionThread) {

    public override fun createCompletable(params: String): io.reactivex.rxjava3.core.Completable {
        // A Completable reports only completion or error and emits no course value to the caller.
        return courseRepository.getCourse(params)
    }
}
