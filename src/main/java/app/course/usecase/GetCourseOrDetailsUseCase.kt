package app.course.usecase

import app.functions4.CourseRepository
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import course2.CourseTimerIds

class GetCourseOrDetailsUseCase(
    val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<CourseOrPackParams, Optional2<*>>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: CourseOrPackParams): g_2<Optional2<*>> {
        return buildCourse(params)
    }

    fun buildCourse(params: CourseOrPackParams): g_2<Optional2<*>> {
        val courseId = params.courseId
        // Timer ids short-circuit to Empty before the repository is touched.
        if (CourseTimerIds.isTimerId(courseId)) {
            return g_2.A(Empty)
        }
        val packId = params.packId
        val repository = courseRepository
        // Unlike GetCourseByIdUseCase, an empty but non-null packId still goes to the pack lookup.
        return if (packId != null) repository.getPackCourse(courseId, packId) else repository.getCourseRecord(courseId)
    }
}
