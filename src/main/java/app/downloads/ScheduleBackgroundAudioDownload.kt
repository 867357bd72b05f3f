/*
 * Schedules a DownloadBackgroundAudioWorker request for one item through the manager's download
 * scheduler, then returns an already completed Completable. The request is configured with
 * EXPONENTIAL and 2 minutes, and it carries the serialized id wrapper and the limit as input data.
 * It has two tags, and its constraints depend on wifiOnly. It is submitted under the track's tag
 * with the KEEP policy.
 */
package app.downloads

import app.cache.trackdownload.TrackDownloadScheduler
import app.chart2.ResultMapper
import app.course3.ItemSummaryEntity
import app.log.Logger2
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.quasania.android.cache.workmanager.course.DownloadBackgroundAudioWorker

class ScheduleBackgroundAudioDownload(
  val manager: OfflineContentManager,
  val file: ItemSummaryEntity, val wifiOnly: Boolean, val limit: Int,
) : Callable<Any?> {
  override fun call(): Any? {
    val m = this.manager
    val state = this.file
    val scheduler = m.downloadScheduler
    val track = state.id
    val fileModel = ResultMapper(track)

    Logger2.instance.debug("Schedule download background audio for $track")
    val tag = TrackDownloadScheduler.trackTag(track)
    val backgroundAudio = dd.z_2(DownloadBackgroundAudioWorker::class.java)
      .e(dd.a.EXPONENTIAL, 2L, TimeUnit.MINUTES)

    // Builder input data
    val builder = DownloadBackgroundAudioWorker.emptyValue
    val backGrdAudio = builder.e(fileModel, ResultMapper.serializer())
    // The serialized id and the limit are stored under two separate keys, so the worker can read
    // each value independently.
    val data = mapOf("downloaded_background_audio" to backGrdAudio, "downloaded_background_audio_limit" to limit)
    val inputData = dd.i_2(data)
    t4.a.c0(inputData)
    backgroundAudio.i(inputData)

    val backgroundAudioWork = backgroundAudio.a("DownloadBackgroundAudio").a("DownloadTrack")
    // When wifiOnly is true, the scheduler's concurrentTrackDownload constraints are used;
    // otherwise connectedConstraints are used.
    if (wifiOnly) backgroundAudioWork.f(scheduler.concurrentTrackDownload) else
      backgroundAudioWork.f(scheduler.connectedConstraints)

    // The track tag serves as the name here, so repeated calls for the same id submit under the
    // same name.
    scheduler.workManager.d(tag, dd.n_2.KEEP, backgroundAudioWork.b())
    // All scheduling happens inside call itself, and the Completable that is returned does no
    // further work.
    return io.reactivex.rxjava3.core.Completable.complete()
  }
}
