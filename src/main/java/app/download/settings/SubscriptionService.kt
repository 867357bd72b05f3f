/*
 * Runs a subscription call chosen by the download-enabled flag: full subscriptions when enabled,
 * plain subscriptions otherwise.
 */
package app.download.settings

import app.cache.download.DownloadSettingsRepository
import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

internal class SubscriptionService(
    postExecutionThread: SchedulerProvider,
    private val downloadSettingsRepository: DownloadSettingsRepository,
    threadExecutor: ThreadExecutor,
    private val downloadedCoursesRepository: Marker
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 0) {

    /**
     * Unlike the other use cases here, this overrides the parameterless build hook, so no params
     * reach the choice. Errors from the flag or the chosen call end the completable.
     */
    override fun buildCompletable(): io.reactivex.rxjava3.core.Completable {
        return downloadSettingsRepository.observeDownloadEnabled().t()
            .flatMapCompletable { isDownloadEnabled ->
                if (isDownloadEnabled)
                    downloadedCoursesRepository.getFullSubscriptions()
                else
                    downloadedCoursesRepository.getSubscriptions()
            }
    }

}
