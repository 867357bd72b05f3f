/*
 * Picks the download policy or the streaming policy for one course pack from the download-enabled
 * flag. Each emitted flag value starts the matching repository call. The completable finishes once
 * the flag source and every call it started have finished.
 */
package app.download.settings

import app.cache.download.DownloadSettingsRepository
import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

internal class DownloadPolicy(
        postExecutionThread: SchedulerProvider,
        private val downloadSettingsRepository: DownloadSettingsRepository,
        threadExecutor: ThreadExecutor,
        private val downloadedCoursesRepository: Marker
) : UseCase<CourseAndPackParams, Any?>(threadExecutor, postExecutionThread, 1) {

    /**
     * An error from the flag source or from either policy call ends the returned completable with
     * that error.
     */
    override fun createCompletable(params: CourseAndPackParams): io.reactivex.rxjava3.core.Completable {
        return downloadSettingsRepository.observeDownloadEnabled().t()
                .flatMapCompletable { isDownloadEnabled ->
                    if (isDownloadEnabled)
                        downloadedCoursesRepository.getDownloadPolicy(params.courseId, params.packId)
                    else
                        downloadedCoursesRepository.getStreamingPolicy(params.courseId, params.packId)
                }
    }

}
