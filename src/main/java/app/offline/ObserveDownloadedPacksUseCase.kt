/*
 * Streams the downloaded tracks held by the offline content manager. Each emission is mapped
 * through ValueMapper(15) and then passed through two r() calls.
 */
package app.offline

import app.downloads.OfflineContentManager
import app.downloads.data.DownloadsFunctionAdapter
import app.downloads.OfflineContentManager as OfflineContentManagerImpl
import app.threading.ThreadExecutor
import app.mapping.ValueMapper
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class ObserveDownloadedPacksUseCase(
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any>(threadExecutor, postExecutionThread) {

    /**
     * params is ignored, so callers can pass null. The cast goes through an import alias of the
     * field's own type and cannot fail.
     */
    override fun createFlowable(params: Void?): Flowable<*> {
        val tracks = (downloadedCoursesRepository as OfflineContentManagerImpl).downloadedTracks.observe()
        return tracks.map(DownloadsFunctionAdapter(ValueMapper(15), 19)).r().r()
    }
}
