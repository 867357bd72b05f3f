/*
 * Turns an optional course id into a stream of Optional. For a given id, each list the repository
 * emits becomes Success of its first element, or Empty when the list is empty. A null id skips the
 * repository and emits Empty once.
 */
package app.course.usecases

import app.functions4.CourseDataStore as CourseRepository
import app.scheduling.SchedulerProvider
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class ObserveCourseUseCase(
    private val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Any?, Any?>(threadExecutor, postExecutionThread) {

    override fun createFlowable(paramsMap: Any?): io.reactivex.rxjava3.core.Flowable<Optional<*>> {
        // The params must be a String or null, or the cast throws.
        return observeCourse(paramsMap as String?)
    }

    /**
     * A null id emits a single Empty instead of querying the repository.
     */
    fun observeCourse(courseId: String?): io.reactivex.rxjava3.core.Flowable<Optional<*>> {
        return when {
            courseId != null -> {
                // Only the first match is kept, so a list of two courses still emits one Success.
                courseRepository.observeCourse(courseId).map { found -> found.firstOrNull()?.let { Success(it) } ?: Empty }
            }
            else -> {
                io.reactivex.rxjava3.core.Flowable.just(Empty)
            }
        }
    }
}
