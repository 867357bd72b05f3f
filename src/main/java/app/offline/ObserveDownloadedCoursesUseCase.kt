package app.offline

import app.adapters.MapFunctionAdapter
import app.downloads.OfflineContentManager
import app.downloads.data.OfflineContentManagerImpl
import app.threading.ThreadExecutor
import app.mapping.ValueMapper
import app.scheduling.SchedulerProvider
import app.usecase.FlowableUseCase

/**
 * Emits a mapped value each time the download cache reports a change.
 */
class ObserveDownloadedCoursesUseCase(
    val downloadedCoursesRepository: OfflineContentManager,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : FlowableUseCase<Any>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseFlowable(params: Void?): io.reactivex.rxjava3.core.Flowable<Any> {
        // Needs OfflineContentManagerImpl for cacheChanges; another implementation fails on this
        // cast.
        val changes = (downloadedCoursesRepository as OfflineContentManagerImpl).cacheChanges.observe()
        return changes.map(MapFunctionAdapter(ValueMapper(5), 22)).r()
    }
}
