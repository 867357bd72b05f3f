/*
 * Produces a one-shot CourseResult for a course id. It fetches the course from the repository's
 * course source, then passes the result through two chained steps: a RepositoryMapper over the
 * same repository, and a CourseDetailsMapper that receives this use case and so can reach its
 * getCourseDetailsUseCase.
 */
package app.course.usecase

import callbacks.CourseDetailsMapper
import combine.LambdaAdapter
import app.functions4.CourseRepository
import courses.FunctionAdapter
import courses.RepositoryMapper
import app.util.optional.Empty
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
class GetCourseWithDetailsUseCase(
    val courseRepository: CourseRepository,
    val getCourseDetailsUseCase: GetCourseDetailsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<String, CourseResult>(threadExecutor, postExecutionThread, 5) {

    public override fun createSingle(params: String): v_2<CourseResult> {
        val repository = courseRepository
        val course = repository.courseSource.fetchCourse(params).s(Empty)
        // Each step's output feeds the next, which fixes the order: fetch, then repository
        // mapping, then details mapping.
        val courseFlatMap = uw.e_2(course, FunctionAdapter(RepositoryMapper(repository, 15), 19), 0)
        return uw.e_2(courseFlatMap, LambdaAdapter(24, CourseDetailsMapper(22, this)), 0)
    }
}
