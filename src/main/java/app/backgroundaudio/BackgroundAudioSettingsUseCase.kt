/*
 * Combines four stored settings streams into one PlaybackSettingsModel per change. Each field is
 * shaped by what this playback allows.
 */
package app.backgroundaudio

import app.backgroundaudio4.AutoPlayModel
import app.backgroundaudio4.AutoplayReflectionsModel
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.backgroundaudio4.PlaybackSettingsModel
import app.backgroundaudio4.PlaybackSpeedModel
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

/**
 * The settings a playback plays with: the stored background audio, auto play, reflections and
 * speed settings, as far as the playback allows them (auto play only where it is available, a
 * speed choice only where the audio can change speed).
 */
class BackgroundAudioSettingsUseCase(
    private val getBackgroundAudio: GetBackgroundAudio,
    private val isAutoPlayEnabledUseCase: IsAutoPlayEnabledUseCase,
    private val isAutoplayReflectionsEnabledUseCase: IsAutoplayReflectionsEnabledUseCase,
    private val getPlaybackSpeedUseCase: GetPlaybackSpeedUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<BackgroundAudioParams, PlaybackSettingsModel>(threadExecutor, postExecutionThread) {

    /**
     * combineLatest waits until all four streams have emitted, then emits again on any change,
     * reusing the others' latest values. For example, if isPlaybackSpeedInMomentEnabled is false
     * and the stored speed is 1.5, playbackSpeed becomes 1.0 and isPlaybackSpeedAvailable false.
     * If autoPlayAvailable is false, isAutoPlayEnabled is false whatever the setting. Reflections
     * and background audio pass through unchanged.
     */
    override fun createFlowable(params: BackgroundAudioParams): Flowable<PlaybackSettingsModel> =
        Flowable.combineLatest(
            getBackgroundAudio.createFlowable(null),
            isAutoPlayEnabledUseCase.createFlowable(null),
            isAutoplayReflectionsEnabledUseCase.createFlowable(null),
            getPlaybackSpeedUseCase.createFlowable(null),
        ) { backgroundAudio: BackgroundAudioPreferencesModel, autoPlay: AutoPlayModel,
            reflections: AutoplayReflectionsModel, speed: PlaybackSpeedModel ->
            PlaybackSettingsModel(
                playbackSpeed = if (params.isPlaybackSpeedInMomentEnabled) speed.speed else 1.0f,
                isPlaybackSpeedAvailable = params.isPlaybackSpeedInMomentEnabled,
                isAutoPlayEnabled = params.autoPlayAvailable && autoPlay.isEnabled,
                isAutoplayReflectionsEnabled = reflections.isEnabled,
                isCasting = params.isCasting,
                backgroundAudioPreferences = backgroundAudio,
            )
        }
}
