package learning.usecases

import app.functions4.CourseDataStore
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import java.util.concurrent.TimeUnit

/**
 * Marks a course as completed once the course lookup has produced its first value.
 */
class CourseCompletionUseCase(
    postExecutionThread: SchedulerProvider,
    val courseRepository: CourseDataStore,
    threadExecutor: ThreadExecutor,
    val userRepository: UserProgressRepository
) : UseCase<CourseIdParams, Nothing>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: CourseIdParams): io.reactivex.rxjava3.core.Completable {
        // If the repository emits nothing, an empty list stands in as the default value.
        val course = courseRepository.observeCourse(params.courseId)
            .first(emptyList())
        // No course leaves progress unchanged; the duration goes out in whole seconds.
        return course.flatMapCompletable { courses ->
            courses.firstOrNull()?.let {
                userRepository.addProgressStart(it.id, TimeUnit.MILLISECONDS.toSeconds(it.duration ?: 0L).toInt())
            } ?: io.reactivex.rxjava3.core.Completable.complete()
        }
    }
}
