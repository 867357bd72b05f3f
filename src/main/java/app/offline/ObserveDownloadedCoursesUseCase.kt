package app.offline

import app.downloads.OfflineContentManager
import app.downloads.OfflineContentManager as OfflineContentManagerImpl
import app.threading.ThreadExecutor
import app.util.optional.Success
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Emits a mapped value each time the download cache reports a change.
 */
class ObserveDownloadedCoursesUseCase(
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: Void?): Flowable<*> {
        // Needs OfflineContentManagerImpl for its downloaded sessions count; another
        // implementation fails on this cast. Emits whether a count is stored.
        val changes = (downloadedCoursesRepository as OfflineContentManagerImpl).downloadedSessionCountCache.observe()
        return changes.map { it is Success<*> }.distinctUntilChanged()
    }
}
