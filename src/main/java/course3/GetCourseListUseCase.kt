/*
 * Turns a list of course ids into the distinct author names of those courses, delivered as an
 * RxJava Single.
 */
package course3

import app.functions4.CourseDataStore as CourseRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class GetCourseListUseCase(
    @JvmField val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: Any?): Single<*> {
        @Suppress("UNCHECKED_CAST")
        val ids = params as List<String>
        // For courses with authors [A, B] and [B, null, C], the result is [A, B, C]:
        // filterIsInstance drops the null and distinct keeps first occurrences in order.
        val courses = courseRepository.getCoursesByIds(ids)
        // Each emitted course list is turned into its authors' names before it reaches
        // subscribers.
        return courses.map { list -> list.flatMap { it.authorsNames }.filterIsInstance<String>().distinct() }
    }
}
