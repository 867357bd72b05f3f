package app.course.usecase

import app.functions4.CourseRepository
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor

class GetCoursesByIdsUseCase(
    val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<List<String>, List<*>>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: List<String>): g_2<List<*>> {
        // Results come straight from the repository for the ids given.
        return courseRepository.getCourses(params)
    }
}
