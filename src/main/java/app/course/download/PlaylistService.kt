/*
 * Builds a Single rather than a Flowable. SettingsCallable(2) wraps the download settings' file
 * directory holder, and its result is passed to MappedFunction(13), which also receives this
 * instance.
 */
package app.course.download

import app.cache.download.DownloadSettingsRepository
import app.course.download.MappedFunction
import app.subscription2.DownloadQueue
import app.scheduling.SchedulerProvider
import app.settings.SettingsCallable
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class PlaylistService(
    val downloadSettingsRepository: DownloadSettingsRepository,
    val updateDownloadSettings: SmartDownloadUseCase,
    val maxNumberOfSmartDownloadInjectablePrimitive: DownloadQueue,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Long>(threadExecutor, postExecutionThread, 4) {
    override fun createSingle(param: Void?): io.reactivex.rxjava3.core.Single {
        // The holder is read when createSingle is called, not when the returned Single is
        // subscribed.
        val holder = downloadSettingsRepository.fileDirectoryHolder
        val deferred = uw.b_2(SettingsCallable(2, holder), 0)
        return uw.e_2(deferred, RxFunctionAdapter(MappedFunction(13, this), 1), 0)
    }
}
