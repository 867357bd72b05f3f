/*
 * Wraps saving background audio preferences in a UseCase built with the given executor and
 * scheduler. createCompletable passes the preferences model unchanged to the repository's
 * savePreferencesProgress and returns its Completable.
 */
package app.settings6

import app.backgroundaudio2.BackgroundAudioRepository
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor

class BackgroundAudioUseCase  internal constructor(@JvmField val backgroundAudioRepository: BackgroundAudioRepository, threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider) : UseCase<BackgroundAudioPreferencesModel, Any?>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(params: BackgroundAudioPreferencesModel): io.reactivex.rxjava3.core.Completable {
        return backgroundAudioRepository.savePreferencesProgress(params)
    }
}
