package course

import app.content3.ClearUpNextSessionUseCase
import app.functions4.CourseRepository
import app.cache.trackdownload.UpdateThumbnailsScheduler
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class ResetCourseProgressUseCase(private val courseRepository: CourseRepository,
                                 private val updateContentPointersForPlayedTrackUseCase: ClearUpNextSessionUseCase,
                                 threadExecutor: ThreadExecutor,
                                 postExecutionThread: SchedulerProvider
) :
    UseCase<String, Any?>(threadExecutor, postExecutionThread) {

    public override fun createCompletable(params: String): io.reactivex.rxjava3.core.Completable {
        return resetCourseProgress(params)
    }

    fun resetCourseProgress(params: String): io.reactivex.rxjava3.core.Completable {

        // Taken from the repository at every call rather than held by this use case.
        val workManager: UpdateThumbnailsScheduler = courseRepository.updateThumbnailsScheduler
        // Queued before the reset Completable is built, so it runs even if nobody subscribes or
        // the reset fails.
        workManager.addToQueue(params) // schedules UpdateCourseProgressWorker for this course

        // The progress reset and the up-next skip are combined into one Completable, which
        // completes only when both have.
        return fw.a.g(
            courseRepository.dataSource.resetProgress(params),
            updateContentPointersForPlayedTrackUseCase.skipUpNextSession(
                params
            )
        )
    }

}
