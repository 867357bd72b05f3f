package app.offline

import app.downloads.OfflineContentManager
import app.downloads.data.DownloadsFunctionAdapter
import app.downloads.data.OfflineContentManagerImpl
import app.threading.ThreadExecutor
import app.mapping.ValueMapper
import app.scheduling.SchedulerProvider
import app.usecase.FlowableUseCase

/**
 * Emits mapped downloaded tracks as they change.
 */
class ObserveDownloadedPacksUseCase(
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : FlowableUseCase<Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<Any> {
        // Needs OfflineContentManagerImpl for downloadedTracks; another implementation fails on
        // this cast.
        val tracks = (downloadedCoursesRepository as OfflineContentManagerImpl).downloadedTracks.observe()
        return tracks.map(DownloadsFunctionAdapter(ValueMapper(15), 19)).r().r()
    }
}
