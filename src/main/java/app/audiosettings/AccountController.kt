package app.audiosettings

import app.backgroundaudio3.PlaybackMediaItem
import app.backgroundaudio3.PlaybackModel
import app.backgroundaudio3.PlaybackSettings
import app.backgroundaudio4.PlaybackSettingsModel
import backgroundaudio.BackgroundAudioParams
import backgroundaudio.BackgroundAudioViewMapper
import app.mapper.Mapper
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * One-way mapper from a track state and its settings to a playback model. Returns null when the
 * media item can't be built.
 */
class AccountController(
    private val mediaDomainMapper: Mapper<TrackPlaybackState, PlaybackMediaItem>,
    private val backgroundAudioPlayerSettingsMapper: BackgroundAudioViewMapper,
) : Mapper<Pair<TrackPlaybackState, PlaybackSettingsModel>, PlaybackModel?>() {

    override fun map(model: Pair<TrackPlaybackState, PlaybackSettingsModel>): PlaybackModel? {
        val (state: TrackPlaybackState, settingsModel: PlaybackSettingsModel) = model

        // Without a media item there is nothing to play, so the whole model is dropped rather than
        // built with partial data.
        val mediaItem = mediaDomainMapper.map(state) ?: return null

        val type = state.getBackgroundAudioSettingType()

        // This when has no else branch, so a new setting type stops it compiling until it is
        // handled here.
        val backgroundAudioSettingsModel = when (type) {
            BackgroundAudioSettingTypeViewItem.General -> settingsModel.backgroundAudioSettings.generalSettings
            BackgroundAudioSettingTypeViewItem.Practice -> settingsModel.backgroundAudioSettings.practiceSettings
        }

        val playbackSettings = PlaybackSettings(
            startItemId = state.startItem.getGroupKey(),
            position = state.position,
            audioSettings = backgroundAudioPlayerSettingsMapper.toViewState(
                params = BackgroundAudioParams(
                    settings = backgroundAudioSettingsModel
                )
            ),
            isAutoplayEnabled = when {
                // Autoplay options that are enabled force true. Otherwise the reflection flag
                // picks the setting: reflections on with isAutoplayReflectionsEnabled = false
                // gives false.
                !state.autoPlayOptions.isEnabled -> if (state.reflectionDetails.isEnabled) {
                    settingsModel.isAutoplayReflectionsEnabled
                } else {
                    settingsModel.isAutoPlayEnabled
                }

                else -> true
            },
            isLastSessionAutoplayEnabled = settingsModel.isAutoplayReflectionsEnabled,
            isSessionAutoplayEnabled = settingsModel.isAutoPlayEnabled,
            playlistSize = state.playlist.size,
            playbackSpeed = state.startItem.playbackSpeed,
            isPlaybackSpeedEnabled = settingsModel.isPlaybackSpeedAvailable,
            isStartPlayingWhenReady = state.isStartPlayingWhenReady,
            isCasting = settingsModel.isCasting,
        )

        return PlaybackModel(
            mediaItem = mediaItem,
            playbackSettings = playbackSettings,
        )
    }

    /**
     * Only the forward direction exists; calling this always throws.
     */
    override fun reverseMap(viewModel: PlaybackModel): Nothing =
        throw UnsupportedOperationException("This operation is not supported")

}
