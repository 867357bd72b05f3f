/*
 * Starts from the course-details stream for a course id and an optional pack id. It then passes
 * that chain through a LambdaAdapter wrapping a CourseSwitchMapper, which is built with this use
 * case and the same ids, and emits its output as Any.
 */
package app.course.usecase

import combine.LambdaAdapter
import app.util.optional.Empty
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Flowable as g_2
import handlers.CourseSwitchMapper
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor

class GetCourseWithProgressUseCase(
    val getCourseByIdUseCase: GetCourseByIdUseCase,
    val getCourseDetailsUseCase: GetCourseDetailsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<CourseIdParams, Any>(
    threadExecutor, postExecutionThread, 3
) {

    override fun createFlowable(params: CourseIdParams): g_2<Any> {
        // Destructuring follows the data class's declaration order of courseId, then packId.
        val (courseId, packId) = params
        // packId is passed on unchanged, so a null one lets buildCourseDetails observe the pack
        // itself.
        return getCourseDetailsUseCase.buildCourseDetails(CoursePackParams(courseId, packId = packId))
            .s(Empty).m().J(LambdaAdapter(26, CourseSwitchMapper(this, courseId, packId, 26))).r()
    }
}
