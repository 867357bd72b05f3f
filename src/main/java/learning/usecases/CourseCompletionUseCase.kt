package learning.usecases

import app.functions4.CourseRepository
import app.lambdas3.UserProgressRepository
import app.playback.history2.CallbackAdapter
import app.scheduling.SchedulerProvider
import app.util.optional.Empty
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import kotlin.jvm.internal.u0_2

/**
 * Marks a course as completed once the course lookup has produced its first value.
 */
class CourseCompletionUseCase(
    postExecutionThread: SchedulerProvider,
    val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    val userRepository: UserProgressRepository
) : UseCase<CourseIdParams, Nothing>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: CourseIdParams): io.reactivex.rxjava3.core.Completable {
        // If the repository emits nothing, Empty.INSTANCE stands in as the default value, so the
        // completion step still runs.
        val course = courseRepository.getCourse(params.courseId)
            .s(Empty.INSTANCE)
        return course.flatMapCompletable(CallbackAdapter(7, u0_2(27, this)))
    }
}
