/*
 * Builds the Completable for one settings step only when call runs, so Completable.defer produces
 * it at subscription time rather than when the chain is assembled.
 */
package app.course.download

import app.cache.download.DailyTrackUpdateTask
import app.download.settings.DownloadSettingsModel
import app.quote.BackgroundTaskCallable
import io.reactivex.Completable
import java.util.concurrent.Callable

/**
 * One step of [SmartDownloadUseCase], picked by [mode]: 0 updates the daily download setting,
 * 1 the daily wisdom download setting, any other value trims or clears the downloaded courses.
 */
class SmartDownloadTask(val params: DownloadSettingsModel,  val useCase: SmartDownloadUseCase,
                        val mode: Int = 0): Callable<Completable> {

    override fun call(): Completable {
        return when (mode) {
            // Only the disable branch deletes anything: andThen binds to disableDailyDownload, so
            // daily downloads are deleted after the setting is off. Enabling only changes the
            // setting.
            0 -> if (params.isDailyDownloadEnabled)
                useCase.downloadSettingsRepository.enableDailyDownload()
            else
                useCase.downloadSettingsRepository.disableDailyDownload()
                        .andThen(useCase.downloadedCoursesRepository.deleteDailyDownloads())

            // Either way the flag is written first, then DailyTrackUpdateTask runs with true or
            // false to match it plus the track-update flag from params. Turning the flag off
            // additionally runs BackgroundTaskCallable with mode 2 last.
            1 -> if (params.isGarraFenDownloadEnabled)
                useCase.downloadSettingsRepository
                        .enableGarraFenDownload()
                        .andThen(Completable.defer(
                                DailyTrackUpdateTask(true, useCase.downloadSettingsRepository,
                                        params.isDailyTrackUpdateEnabled)
                        ))
            else
                useCase.downloadSettingsRepository
                        .disableGarraFenDownload()
                        .andThen(Completable.defer(
                                DailyTrackUpdateTask(false, useCase.downloadSettingsRepository,
                                        params.isDailyTrackUpdateEnabled)
                        ))
                        .andThen(Completable.defer(
                                BackgroundTaskCallable(useCase = useCase, mode = 2)
                        ))



            else -> {
                // This branch returns from call directly. With downloaded courses present,
                // maxNumberOfSmartDownload, for example 3, is the count passed to
                // deleteExceedingDownloads; otherwise deleteAllCourses is used instead.
                return if (params.hasDownloadedCourses) {
                    val downloadCount = params.maxNumberOfSmartDownload

                    useCase.downloadedCoursesRepository.deleteExceedingDownloads(downloadCount)
                } else {
                    useCase.downloadedCoursesRepository.deleteAllCourses()
                }



            }
        }
    }



}
