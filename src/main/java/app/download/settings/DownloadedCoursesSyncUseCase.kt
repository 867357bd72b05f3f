/*
 * Brings offline downloads into line with the download setting and the downloaded tracks. The use
 * case reads whether downloading is enabled and whether any tracks are downloaded. It combines the
 * two booleans into a pair and hands them to syncDownloads on the repository. The Completable from
 * syncDownloads becomes the use case's result, and the parameter is ignored.
 */
package app.download.settings

import io.reactivex.rxjava3.core.Single
import app.downloads.OfflineContentManager
import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.cache.download.DownloadSettingsRepository
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class DownloadedCoursesSyncUseCase(
    postExecutionThread: SchedulerProvider,
    private val downloadSettingsRepository: DownloadSettingsRepository,
    threadExecutor: ThreadExecutor,
    private val downloadedCoursesRepository: Marker
) : UseCase<Void?, Void>(
    threadExecutor,
    postExecutionThread,
    1
) {

    public override fun createCompletable(param: Void?): io.reactivex.rxjava3.core.Completable {
        val downloadEnabled = downloadSettingsRepository.observeDownloadEnabled().t()
        val downloadedTracks =
            (downloadedCoursesRepository as OfflineContentManager).downloadedTracks.observe().t()
        // An empty track list maps to false and any non-empty list to true, so only presence
        // counts, not quantity.
        val isDownloadedTracks = downloadedTracks.map({ tracks: List<*> -> tracks.isNotEmpty() })

        // Pairs the download setting with whether any tracks are downloaded
        val downloadState = v_2.q(
            downloadEnabled,
            isDownloadedTracks,
            { t: Boolean, u: Boolean -> t to u }
        )

        // The pair is destructured as t for the download setting and u for the has-tracks flag,
        // the same order syncDownloads receives them in.
        return downloadState.flatMapCompletable({ (t, u): Pair<Boolean, Boolean> ->
            downloadedCoursesRepository.syncDownloads(t, u)
        })
    }
}
