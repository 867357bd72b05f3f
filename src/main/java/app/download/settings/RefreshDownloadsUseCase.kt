/*
 * Runs a downloaded-progress call chosen by the download-enabled flag and takes no input, so
 * params may be null.
 */
package app.download.settings

import app.cache.download.DownloadSettingsRepository
import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class RefreshDownloadsUseCase(
    postExecutionThread: SchedulerProvider,
    private val downloadSettingsRepository: DownloadSettingsRepository,
    threadExecutor: ThreadExecutor,
    private val downloadedCoursesRepository: Marker
) : UseCase<Void?, Any?>(
    threadExecutor,
    postExecutionThread,
    1
) {
    override fun createCompletable(params: Void?): io.reactivex.rxjava3.core.Completable {
        return downloadSettingsRepository.observeDownloadEnabled()
                .t().flatMapCompletable { p ->
                    if (p)
                        // On true, every downloaded progress is requested. On false, only the
                        // variant limited to retried or succeeded downloads runs. One flag value
                        // never triggers both calls.
                        downloadedCoursesRepository.getDownloadedProgresses()
                    else
                        downloadedCoursesRepository.getDownloadedProgressesByRetriedOrSucceededDownloads()
                }
    }
}
