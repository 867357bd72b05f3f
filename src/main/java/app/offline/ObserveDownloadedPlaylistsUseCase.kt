package app.offline

import app.downloads.OfflineContentManager
import app.downloads.data.DownloadsFunctionAdapter
import app.downloads.OfflineContentManager as OfflineContentManagerImpl
import app.threading.ThreadExecutor
import app.mapping.ValueMapper
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * Emits mapped values from everything courseDataStore observes.
 */
class ObserveDownloadedPlaylistsUseCase(
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: Void?): Flowable<*> {
        // Unlike the other observe use cases, the mapped stream is returned without a trailing r
        // call.
        return ((downloadedCoursesRepository as OfflineContentManagerImpl).courseDataStore.observeAll()).map(DownloadsFunctionAdapter(ValueMapper(16), 20))
    }
}
