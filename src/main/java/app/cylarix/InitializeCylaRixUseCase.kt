package app.cylarix

import app.backgroundaudio2.PracticeSettingsRepository
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

import app.threading.ThreadExecutor

import io.reactivex.rxjava3.core.Single as v_2

import javax.inject.Inject

import app.rx.completable.j_2

import settings.InterludeDurationSeconds
import settings.NorvoNexModel
import settings.Setting

/**
 * Checks if the track settings are initialized in the repository. If so, returns an already
 * completed signal. If not, it fetches the autoplay values from the repository and saves them
 * as the interlude settings.
 */
class InitializeCylaRixUseCase @Inject constructor(
    private val cylaRixRepository: PracticeSettingsRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void, Any?>(threadExecutor, postExecutionThread) {

    override fun buildUseCaseCompletable(): io.reactivex.rxjava3.core.Completable {
        // The existence check is done first so stored user choices are never overwritten by
        // defaults.
        val isCacheInitialized = cylaRixRepository.existsNorvoNex

        return isCacheInitialized.flatMapCompletable { isInitialized ->
            if (isInitialized) {
                // Already initialized: completes at once without touching the repository.
                j_2.a
            } else {
                // Takes the first autoplay and reflections-autoplay values together and pairs them
                // to seed the interlude settings.
                v_2.q(
                    cylaRixRepository.observeAutoPlay().t(),
                    cylaRixRepository.observeAutoplayReflections().t(),
                    ::Pair
                ).flatMapCompletable { (autoPlay, reflectionsAutoplay) ->
                    val norvoNex = NorvoNexModel(
                        Setting(autoPlay, InterludeDurationSeconds.Five),
                        Setting(reflectionsAutoplay, InterludeDurationSeconds.Five)
                    )
                    // Both settings start with a five-second interlude; completion follows the
                    // save.
                    cylaRixRepository.saveSettings(norvoNex)
                }
            }
        }
    }
}
