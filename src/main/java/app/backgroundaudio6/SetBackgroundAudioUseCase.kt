/*
 * Builds a Completable that attaches the chosen background-audio settings to the track the player
 * mode manager reports, run through the shared use-case threading.
 */
package app.backgroundaudio6

import app.course.details.DefaultPlayerModeManager
import app.course.details.PlayerModeManager
import app.scheduling.PostExecutionThread
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class SetBackgroundAudioUseCase(
  private val playerModeManager: PlayerModeManager,
  threadExecutor: ThreadExecutor,
  postExecutionThread: PostExecutionThread
) : UseCase<BackgroundAudioSettingParams, io.reactivex.rxjava3.core.Completable>(
  threadExecutor, postExecutionThread, 1
) {
  override fun createCompletable(params: BackgroundAudioSettingParams): io.reactivex.rxjava3.core.Completable {
    // The manager must be a DefaultPlayerModeManager for observeTrack to be reached through this
    // cast. Each track that t() emits goes to addBackgroundAudio with the params' settings model.
    return (playerModeManager as DefaultPlayerModeManager).observeTrack()
      .t()
      .flatMapCompletable { track ->
        playerModeManager.addBackgroundAudio(
          track, params.backgroundAudio
          )
      }
  }
}
