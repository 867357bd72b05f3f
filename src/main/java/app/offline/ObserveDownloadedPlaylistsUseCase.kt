package app.offline

import app.downloads.OfflineContentManager
import app.downloads.OfflineContentManager as OfflineContentManagerImpl
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Emits whether the downloads of the stored courses are complete, each time the courses change.
 */
class ObserveDownloadedPlaylistsUseCase(
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: Void?): Flowable<*> {
        // Emits whether the downloads are complete: no stored course is partly downloaded.
        return ((downloadedCoursesRepository as OfflineContentManagerImpl).courseDataStore.observeCourses())
            .map { courses -> courses.none { !it.isDownloaded && it.fileDownloadProgress != null } }
    }
}
