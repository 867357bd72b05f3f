/*
 * Combines the download-enabled setting with two views of the course data store into one Triple: a
 * progress map for courses still downloading and the mapped models of downloaded courses.
 * combineLatest emits nothing until all three sources have emitted once, then re-emits the latest
 * values whenever any of them changes.
 */
package app.course.download

import app.cache.download.DownloadSettingsRepository
import app.downloads.OfflineContentManager as DownloadedCoursesRepositoryImpl
import app.downloads.OfflineContentManager
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import course2.CourseModel as Course
class ObserveDownloadStateUseCase(
    postExecutionThread: SchedulerProvider,
    val downloadSettingsRepository: DownloadSettingsRepository,
    threadExecutor: ThreadExecutor,
    private val downloadedCoursesRepository: OfflineContentManager
) : UseCase<Void?, Triple<Boolean, Map<Long, Float>, List<Course>>>(threadExecutor, postExecutionThread, 2) {

    /**
     * Each progress entry needs an id that parses as a Long and a non-null fileDownloadProgress,
     * so id "42" at 0.5 becomes 42 to 0.5, while id "abc" or a null progress is dropped.
     * distinctUntilChanged keeps store updates that leave a view equal from re-emitting the
     * Triple.
     */
    public override fun createFlowable(params: Void?): Flowable<Triple<Boolean, Map<Long, Float>, List<Course>>> {
        // The stores are read straight from the concrete repository implementation
        return Flowable.combineLatest(
            downloadSettingsRepository.observeDownloadEnabled(),
            // The download progress of each course being downloaded, by its numeric id
            (downloadedCoursesRepository as DownloadedCoursesRepositoryImpl).courseDataStore.observeCourses()
                .map { courses -> courses.filter { !it.isDownloaded }.mapNotNull { c -> c.id.toLongOrNull()?.let { id -> c.fileDownloadProgress?.let { id to it } } }.toMap() }.distinctUntilChanged(),
            (downloadedCoursesRepository as DownloadedCoursesRepositoryImpl).courseDataStore.observeCourses()
                .map { courses -> courses.filter { it.isDownloaded }.map((downloadedCoursesRepository as DownloadedCoursesRepositoryImpl).dataMapper::toModel) }.distinctUntilChanged(),
            { downloadEnabled: Boolean, progress: Map<Long, Float>, courses: List<Course> ->
                Triple(downloadEnabled, progress, courses)
            }
        )
    }
}
