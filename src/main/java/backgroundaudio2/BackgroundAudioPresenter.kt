/*
 * Connects background audio screen events to BaseViewModel by handing it the injected
 * MultiFeatureEffectHandler as its event processor. The use cases for audio, categories, previews
 * and course checks, the two mappers, the device info and the video player are kept as private
 * constructor properties of the view model.
 */
package backgroundaudio2

import app.backgroundaudio.GetBackgroundAudio
import backgroundaudio.GetBackgroundAudioCategories
import backgroundaudio.GetBackgroundAudiosPreview
import app.course.usecase.CourseExistsUseCase
import app.screenshot.DeviceInfo
import app.library2.MultiFeatureEffectHandler
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.player.VideoPlayer

class BackgroundAudioPresenter(
    private val eventProcessor: MultiFeatureEffectHandler,
    private val getBackgroundAudioUseCase: GetBackgroundAudio,
    private val getBackgroundAudioCategoriesUseCase: GetBackgroundAudioCategories,
    private val getBackgroundAudiosPreviewUseCase: GetBackgroundAudiosPreview,
    private val isCourseWithEmbeddedBackgroundAudioUseCase: CourseExistsUseCase,
    private val backgroundAudioPreferencesDomainMapper: BackgroundAudioPreferencesMapper,
    private val settingsDomainMapper: BackgroundAudioSettingsDomainMapper,
    private val audioVolumeConverter: DeviceInfo,
    private val foregroundMediaPlayerManager: VideoPlayer
) : BaseViewModel<BackgroundAudioEvent>() {

    /**
     * Returns the constructor argument itself, so every call BaseViewModel makes gets the same
     * handler instance.
     */
    override fun eventProcessor(): EventProcessor = eventProcessor
}
