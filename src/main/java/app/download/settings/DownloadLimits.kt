/*
 * Builds a completable that waits on the download-enabled flag source and runs the
 * downloaded-courses limits call for the given course id on each value it emits.
 */
package app.download.settings

import app.cache.download.DownloadSettingsRepository
import app.markers4.Marker
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

internal class DownloadLimits(
    postExecutionThread: SchedulerProvider,
    private val downloadSettingsRepository: DownloadSettingsRepository,
    threadExecutor: ThreadExecutor,
    private val downloadedCoursesRepository: Marker
) : UseCase<CourseParams, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: CourseParams): io.reactivex.rxjava3.core.Completable {
        return downloadSettingsRepository.observeDownloadEnabled().t()
                .flatMapCompletable {
                    // The flag's value is not read here, so limits are fetched whether downloads
                    // are on or off; an error from either side ends the completable.
                    downloadedCoursesRepository.getDownloadedCoursesLimits(params.courseId)
                }
    }
}
