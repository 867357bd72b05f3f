package app.offline

import app.adapters.MapFunctionAdapter
import app.downloads.OfflineContentManager
import app.downloads.OfflineContentManager as OfflineContentManagerImpl
import app.threading.ThreadExecutor
import app.mapping.ValueMapper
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
        // Needs OfflineContentManagerImpl for cacheChanges; another implementation fails on this
        // cast.
        val changes = (downloadedCoursesRepository as OfflineContentManagerImpl).cacheChanges.observe()
        return changes.map(MapFunctionAdapter(ValueMapper(5), 22)).r()
    }
}
