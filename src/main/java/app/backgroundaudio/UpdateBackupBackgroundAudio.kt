/*
 * Reads the current background audio preferences once and flat-maps them into a Completable that
 * updates the backup audio, using this use case's repositories and limit. Both createCompletable
 * and direct callers of updateBackupAudio share this path.
 */
package app.backgroundaudio

import app.backgroundaudio2.BackgroundAudioRepository
import app.cache.download.DownloadSettingsRepository
import app.domain.MaxBackgroundAudioLimit
import app.util.optional.UseCase
import app.download.DownloadCourseRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Completable

class UpdateBackupBackgroundAudio(
  val downloadCourseRepository: DownloadCourseRepository,
  val downloadSettingsRepository: DownloadSettingsRepository,
  val backgroundAudioRepository: BackgroundAudioRepository,
  val maxBackgroundAudioLimit: MaxBackgroundAudioLimit,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 1) {

  override fun createCompletable(params: Void?): Completable = updateBackupAudio()

  fun updateBackupAudio(): Completable {
    val preferences = backgroundAudioRepository
      .observeBackgroundAudioPreferences()
      .firstOrError()
    val updateFunction = BackupAudioUpdateFunction(this, 0)
    // The update function captures this use case, so it can reach the download repositories and
    // the max limit while it builds the Completable.
    return preferences.flatMapCompletable { updateFunction(it) }
  }
}
