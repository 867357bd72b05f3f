/*
 * Resets a course's progress on the device by clearing stored progress and clearing the up-next
 * session for the same String.
 */
package course

import app.content3.ClearUpNextSessionUseCase
import app.functions4.CourseDataStore as CourseRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable

/**
 * CourseRepository is an import alias for CourseDataStore, and
 * updateContentPointersForPlayedTrackUseCase holds a ClearUpNextSessionUseCase.
 */
class ResetCourseProgressUseCase(private val courseRepository: CourseRepository,
                                 private val updateContentPointersForPlayedTrackUseCase: ClearUpNextSessionUseCase,
                                 threadExecutor: ThreadExecutor,
                                 postExecutionThread: SchedulerProvider
) :
    UseCase<String, Any?>(threadExecutor, postExecutionThread) {

    public override fun createCompletable(params: String): Completable {
        return resetCourseProgress(params)
    }

    /**
     * mergeArray subscribes to both steps together and completes once both complete, while an
     * error from either fails the result and disposes the other.
     */
    fun resetCourseProgress(params: String): Completable {

        // The reset stays on the device: its sending to the backend (UpdateCourseProgressWorker,
        // scheduled through another version's course repository) is not built.

        return Completable.mergeArray(
            courseRepository.resetCoursesProgress(params),
            updateContentPointersForPlayedTrackUseCase.clearUpNextSession(
                params
            )
        )
    }

}
