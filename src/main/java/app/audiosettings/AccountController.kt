/*
 * Builds the player's PlaybackModel from the current track state paired with the playback
 * settings. The media mapper supplies the item, the track's background audio type picks the
 * general or practice preferences for the view mapper, and the other PlaybackSettings fields copy
 * the state or are fixed flags. Only the forward direction exists.
 */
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

class AccountController(
    private val mediaDomainMapper: Mapper<TrackPlaybackState, PlaybackMediaItem>,
    private val backgroundAudioPlayerSettingsMapper: BackgroundAudioViewMapper,
) : Mapper<Pair<TrackPlaybackState, PlaybackSettingsModel>, PlaybackModel?> {

    override fun map(model: Pair<TrackPlaybackState, PlaybackSettingsModel>): PlaybackModel? {
        val (state: TrackPlaybackState, settingsModel: PlaybackSettingsModel) = model

        // A track state the media mapper cannot map makes the whole result null, so no settings
        // are built for it either.
        val mediaItem = mediaDomainMapper.map(state) ?: return null

        val type = state.backgroundAudioSettingType

        // With no else branch, this when must cover every setting type, so a new type in
        // BackgroundAudioSettingTypeViewItem needs its own branch here.
        val backgroundAudioSettingsModel = when (type) {
            BackgroundAudioSettingTypeViewItem.General -> settingsModel.backgroundAudioPreferences.general
            BackgroundAudioSettingTypeViewItem.Practice -> settingsModel.backgroundAudioPreferences.practice
        }

        // singleMediaItem is true for an empty or one-entry playlist: size 1 gives true, size 2
        // gives false.
        val playbackSettings = PlaybackSettings(
            mediaId = mediaItem.mediaId,
            position = state.position,
            backgroundAudioSettings = backgroundAudioPlayerSettingsMapper.toViewState(
                params = BackgroundAudioParams(
                    settings = backgroundAudioSettingsModel
                )
            ),
            playWhenReady = state.isStartPlayingWhenReady,
            singleMediaItem = state.playlist.size <= 1,
            allowAudioOverlap = mediaItem.allowAudioOverlap,
            // A looping track repeats (Player.REPEAT_MODE_ALL); any other plays once.
            repeatMode = if (state.autoPlaySettings.isLooping) 2 else 0,
            // The speed applies only where the settings make it available.
            playbackSpeed = if (settingsModel.isPlaybackSpeedAvailable) state.playbackSpeed else 1f,
            focus = true,
            forceLoad = false,
            fromFailedMediaItem = false,
        )

        return PlaybackModel(
            mediaItem = mediaItem,
            settings = playbackSettings,
        )
    }

    override fun reverseMap(viewModel: PlaybackModel?): Nothing =
        throw UnsupportedOperationException("This operation is not supported")

}
