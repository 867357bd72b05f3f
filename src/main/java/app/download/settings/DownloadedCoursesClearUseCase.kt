/*
 * Clears downloaded courses by building a Completable that loads them from the offline content
 * manager and then deletes what was loaded; the parameter is ignored.
 */
package app.download.settings

import app.downloads.OfflineContentManager
import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class DownloadedCoursesClearUseCase(
    private val downloadedCoursesRepository: Marker,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Void>(
    threadExecutor, postExecutionThread, 1
) {

    public override fun createCompletable(param: Void?): io.reactivex.rxjava3.core.Completable {
        // The injected Marker is cast, so a non-OfflineContentManager object fails here with
        // ClassCastException.
        val repository = downloadedCoursesRepository as OfflineContentManager
        // Deletion runs only on what loading emits, and an error in either step ends the
        // Completable.
        return repository.loadDownloadedCourses().flatMapCompletable(repository::delete)
    }
}
