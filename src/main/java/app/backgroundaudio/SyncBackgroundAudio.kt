/*
 * Reads the first emitted background audio preferences, or DEFAULT if the stream completes without
 * emitting. It then flat-maps them through a sync payload function into the Single this use case
 * returns.
 */
package app.backgroundaudio

import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.sync.SyncPayloadFunction
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Single

class SyncBackgroundAudio(
  val backgroundAudioRepository: BackgroundAudioRepository,
  updateBackupBackgroundAudio: UpdateBackupBackgroundAudio,
  threadExecutor: ThreadExecutor,
  postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 5) {

  override fun createSingle(params: Void?): Single<Any> {
    val preferences = backgroundAudioRepository
      .observeBackgroundAudioPreferences()
      .first(BackgroundAudioPreferencesModel.DEFAULT)
    val payloadFunction = SyncPayloadFunction(18)
    return preferences.flatMap { payloadFunction(it) }
  }
}
