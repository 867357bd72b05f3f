/*
 * Passes a list of course ids straight to the course repository and returns its single result
 * unchanged.
 */
package course3

import app.functions4.CourseRepository
import app.threading.ThreadExecutor
import reactive.SingleValue
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class GetCoursesByIdsUseCase(
    @JvmField val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {

    override fun buildSingleValue(params: Any): SingleValue {
        // The cast is unchecked, so the element type of params is not verified here.
        @Suppress("UNCHECKED_CAST")
        val ids = params as List<String>
        return courseRepository.getCoursesByIds(ids)
    }
}
