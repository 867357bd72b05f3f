/*
 * Runs one background-audio sync as a single Completable chain. Each step starts only after the
 * previous one succeeds. If categories are not yet initialised, remote settings are fetched first.
 * Then the audio backup is updated and audio is synced with the remote configuration. When that
 * sync reports true, preferences are restored from the user's local settings, and finally
 * getOrUpdateUser runs. The backup update and the final user call are deferred, so they are
 * invoked only when the chain reaches them.
 */
package app.maintenance

import app.backgroundaudio2.BackgroundAudioRepository
import app.dispatch.UpdateBackgroundAudioBackup
import app.interop.GetOrUpdateUser
import app.remotesettings.mapping.RemoteSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class BackgroundAudioSync (
    private val remoteSettingsRepository: RemoteSettingsRepository,
    private val backgroundAudioRepository: BackgroundAudioRepository,
    private val updateBackgroundAudioBackup: UpdateBackgroundAudioBackup,
    private val getOrUpdateUser: GetOrUpdateUser,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Completable>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(data: Void?): Completable = syncBackgroundAudio()
    fun syncBackgroundAudio(): Completable =
        backgroundAudioRepository.observeCategories
        .flatMapCompletable { categoriesInitialzied ->
            if (!categoriesInitialzied)
                // Only the fetch's completion matters here; the fetched value is ignored. A fetch
                // error ends the whole chain before the backup step.
                remoteSettingsRepository.fetchSettings().ignoreElement()
            else
                Completable.complete()
        }
        .andThen(Single.defer { updateBackgroundAudioBackup(Unit) })
        .flatMap {
            backgroundAudioRepository.syncAudioWithRemoteConfiguration()
        }
        .flatMapCompletable {
            // The boolean from syncAudioWithRemoteConfiguration decides whether restoring is
            // needed; false skips straight to the final user call.
            if (it) {
                // Restores the background audio preferences stored in the user's local settings
                getOrUpdateUser.userRepository.observeUser().firstOrError()
                    .flatMapCompletable { user ->
                        val backgroundAudio = user.value?.localSettings?.backgroundAudio
                        // A missing user value, missing local settings or missing backgroundAudio
                        // all give null here, and the restore is then skipped.
                        if (backgroundAudio != null) {
                            backgroundAudioRepository.restorePreferences(backgroundAudio)
                        } else {
                            Completable.complete()
                        }
                    }
            } else {
                Completable.complete()
            }
        }
        .andThen(Completable.defer { getOrUpdateUser(Unit) })
}
