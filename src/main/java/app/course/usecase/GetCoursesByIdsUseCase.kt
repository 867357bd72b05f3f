/*
 * Streams the stored courses for a list of ids directly from the repository's observeCoursesByIds.
 */
package app.course.usecase

import app.functions4.CourseDataStore as CourseRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor

class GetCoursesByIdsUseCase(
    val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<List<String>, List<*>>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: List<String>): Flowable<List<*>> {
        // The identity map only widens the element type to List<*>; order and missing ids stay as
        // the repository gives them.
        return courseRepository.observeCoursesByIds(params).map { it }
    }
}
