package app.course.download

import app.cache.download.DownloadSettingsRepository
import app.downloads.OfflineContentManager as DownloadedCoursesRepositoryImpl
import app.downloads.OfflineContentManager
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
/**
 * Combines the download toggle, per-course download progress keyed by Long id, and downloaded
 * courses into one Triple.
 */
class ObserveDownloadStateUseCase(
    postExecutionThread: SchedulerProvider,
    val downloadSettingsRepository: DownloadSettingsRepository,
    threadExecutor: ThreadExecutor,
    private val downloadedCoursesRepository: OfflineContentManager
) : UseCase<Void?, Triple<Boolean, Map<Long, Progress>, List<Course>>>(threadExecutor, postExecutionThread, 2) {

    /**
     * Emits nothing until all three sources have emitted once, then re-emits on any change with
     * the latest of each. The cast throws ClassCastException if the repository is any other
     * OfflineContentManager.
     */
    public override fun createFlowable(params: Void?): Flowable<Triple<Boolean, Map<Long, Progress>, List<Course>>> {
        // The stores are read straight from the concrete repository implementation
        return Flowable.combineLatest(
            downloadSettingsRepository.observeDownloadEnabled(),
            (downloadedCoursesRepository as DownloadedCoursesRepositoryImpl).courseDataStore.observeDownloads().r(),
            ((downloadedCoursesRepository as DownloadedCoursesRepositoryImpl).courseDataStore.observeDownloadedCourses()).map((downloadedCoursesRepository as DownloadedCoursesRepositoryImpl).dataMapper::mapToModels).r(),
            { downloadEnabled: Boolean, progress: Map<Long, Progress>, courses: List<Course> ->
                Triple(downloadEnabled, progress, courses)
            }
        )
    }
}
