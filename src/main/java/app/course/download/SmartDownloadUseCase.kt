/*
 * Runs the settings steps as one sequential Completable. Nothing starts before the first
 * download-enabled value is read. Previous downloads are then deleted, images are removed, and the
 * two SmartDownloadTask steps follow in order; an error at any step skips all later ones.
 */
package app.course.download

import app.cache.download.DownloadSettingsRepository
import app.download.settings.DownloadSettingsModel
import app.markers4.Marker
import app.queue.DownloadQueue
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject

/**
 * Applies the smart download settings: once the current download setting has been read,
 * it runs the daily download step and then the daily wisdom step of [SmartDownloadTask].
 */
class SmartDownloadUseCase @Inject constructor(
        val downloadSettingsRepository: DownloadSettingsRepository,
        val downloadedCoursesRepository: Marker,
        val maxNumberOfSmartDownloadInjectablePrimitive: DownloadQueue,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider) : UseCase<DownloadSettingsModel, Any>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: DownloadSettingsModel): Completable {
        return buildUseCase(params)
    }


    fun buildUseCase(params: DownloadSettingsModel): Completable {
        var currentParams = params

        // firstOrError takes one value and fails if the stream completes empty. The value itself
        // is ignored; it only gates the chain.
        return downloadSettingsRepository.observeDownloadEnabled()
                .firstOrError()
                .flatMapCompletable { downloadedCoursesRepository.deletePreviousDownloads(currentParams) }
                .andThen(Completable.defer {
                    // defer builds the removeImages Completable only after deletion has completed,
                    // and each SmartDownloadTask is likewise built only when its turn comes.
                    maxNumberOfSmartDownloadInjectablePrimitive.removeImages(currentParams)
                })
                .andThen(Completable.defer(SmartDownloadTask(params = params, useCase = this)))
                .andThen(
                        Completable.defer(SmartDownloadTask(params = params, useCase = this, mode = 1))
                )


    }





}
