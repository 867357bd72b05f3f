/*
 * Rebuilds an immutable TrackPlaybackState and its playlist when playback or background-audio
 * settings change, returning copies instead of mutating anything. Both entry points map each
 * playlist entry and the current state through the same helpers, and always do their lookups
 * against the original, unmodified playlist. Background-audio choices depend on a neighbouring
 * playable entry found by selectNextPlayable: tracks take settings from what follows them, and
 * interludes and room tone take them from what precedes them. Speed changes recurse through nested
 * playlists.
 */
package app.playback.queue

import app.backgroundaudio3.AudioType
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.backgroundaudio4.PlaybackSettingsModel
import app.course.details.BackgroundAudioDetails
import app.course4.CourseId
import audiotype.isSleepTalk
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class TrackQueueUpdater {

    /**
     * Looks up the neighbour in the state's own playlist. When no neighbour qualifies, it returns
     * the state itself, still carrying the same playlist.
     */
    fun nextPlayableFor(playbackState: TrackPlaybackState): TrackPlaybackState =
        selectNextPlayable(playbackState.playlist, playbackState)

    /**
     * Each entry is updated against the original playlist, not the partly updated one. The final
     * copy replaces the playlist that withVolume already rewrote inside applyPlaybackSettings, so
     * the returned entries come from playlistWithSettings.
     */
    fun applySettings(playbackState: TrackPlaybackState, playbackSettings: PlaybackSettingsModel): TrackPlaybackState {
        val playlist = playbackState.playlist
        val playlistWithSettings = playlist.map { state ->
            applyPlaybackSettings(state, playbackSettings, playlist)
        }
        return applyPlaybackSettings(playbackState, playbackSettings, playlist)
            .copy(playlist = playlistWithSettings)
    }

    fun applyBackgroundAudio(
        playbackState: TrackPlaybackState,
        type: BackgroundAudioSettingTypeViewItem,
        backgroundAudioSettings: BackgroundAudioTypeSettingsModel,
    ): TrackPlaybackState {
        val playlist = playbackState.playlist
        // An entry gets the new settings only when its neighbouring playable entry has the given
        // setting type. Other entries pass through unchanged. updateInitial is false, so each
        // entry keeps its existing initialBackgroundAudioDetails.
        val queue = playlist.map { queueState ->
            val next = selectNextPlayable(playlist, queueState)
            if (next.backgroundAudioSettingType == type) {
                queueState.withAudioSettings(
                    settings = backgroundAudioSettings,
                    updateInitial = false,
                    ignoreDefault = next.courseDetails.type == CourseId.Ambient,
                )
            } else {
                queueState
            }
        }
        // The current state follows the same rule as the entries, checked against its own
        // neighbour in the original playlist.
        val stateNext = selectNextPlayable(playlist, playbackState)
        val currentState = if (stateNext.backgroundAudioSettingType == type) {
            playbackState.withAudioSettings(
                settings = backgroundAudioSettings,
                updateInitial = false,
                ignoreDefault = stateNext.courseDetails.type == CourseId.Ambient,
            )
        } else {
            playbackState
        }
        return currentState.copy(playlist = queue)
    }

    /**
     * Sets speed, autoplay and background audio for one state. list is used only to find the
     * neighbour, and that neighbour's type decides between the practice and general preferences.
     */
    fun applyPlaybackSettings(
        state: TrackPlaybackState,
        settings: PlaybackSettingsModel,
        list: List<TrackPlaybackState>,
    ): TrackPlaybackState {
        // States with a reflection follow the reflection autoplay flag instead of the general one.
        val autoPlay = if (state.hasReflection()) {
            settings.isAutoplayReflectionsEnabled
        } else {
            settings.isAutoPlayEnabled
        }
        val volume = settings.playbackSpeed
        val backgroundAudioPreferencesModel = settings.backgroundAudioPreferences
        val newState = state
            .withVolume(playbackSpeed = volume, usePlaybackSpeedAdjustment = settings.isPlaybackSpeedAvailable)
            .copy(
                autoPlaySettings = state.autoPlaySettings.copy(
                    isEnabled = autoPlay,
                ),
            )
        val stateNext = selectNextPlayable(list, state)
        // As an expression, this when must be exhaustive, so Practice and General are the only
        // setting types. updateInitial is true here, so the baseline is reset to the new details.
        val backgroundAudioTypeSettingsModel = when (stateNext.backgroundAudioSettingType) {
            BackgroundAudioSettingTypeViewItem.Practice -> backgroundAudioPreferencesModel.practice
            BackgroundAudioSettingTypeViewItem.General -> backgroundAudioPreferencesModel.general
        }
        return newState.withAudioSettings(
            settings = backgroundAudioTypeSettingsModel,
            updateInitial = true,
            ignoreDefault = stateNext.courseDetails.type == CourseId.Ambient,
        )
    }

    companion object {
        // Tracks look ahead in the playlist, interludes and room tone look back; the result carries the given playlist.
        fun selectNextPlayable(
            playlist: List<TrackPlaybackState>,
            state: TrackPlaybackState,
        ): TrackPlaybackState {
            val nextPlayable = when (state.audioType) {
                AudioType.Track -> {
                    val startIndex = playlist.indexOfState(state)
                    if (startIndex != null) {
                        // indexOfState matches by groupKey. Example: for a state at index 1 of
                        // four entries, drop(2) scans indexes 2 and 3 in order and takes the first
                        // entry that is not sleep talk.
                        playlist
                            .drop(startIndex + 1)
                            .firstOrNull { !it.audioType.isSleepTalk() }
                    } else {
                        null
                    }
                }
                AudioType.Interlude,
                AudioType.RoomTone,
                -> {
                    val startIndex = playlist.indexOfState(state)
                    if (startIndex != null) {
                        // Example: for an interlude at index 3, take(3).lastOrNull scans indexes
                        // 2, 1 and 0 from the end, so the nearest earlier entry that is not sleep
                        // talk wins.
                        playlist
                            .take(startIndex)
                            .lastOrNull { !it.audioType.isSleepTalk() }
                    } else {
                        null
                    }
                }
                else -> null
            }
            // Any other audio type, a groupKey missing from the playlist, or no qualifying
            // neighbour falls back to the state itself.
            return (nextPlayable ?: state).copy(playlist = playlist)
        }

        fun List<TrackPlaybackState>.indexOfState(state: TrackPlaybackState): Int? {
            // When several entries share a groupKey, the first match is returned. indexOfFirst's
            // -1 is turned into null so callers can branch on absence.
            val index = indexOfFirst { it.groupKey == state.groupKey }
            return if (index >= 0) index else null
        }

        fun TrackPlaybackState.withAudioSettings(
            settings: BackgroundAudioTypeSettingsModel,
            updateInitial: Boolean,
            ignoreDefault: Boolean,
        ): TrackPlaybackState {
            // Background audio is enabled only when the settings enable it, it is not muted for an
            // embedded music track, and ignoreDefault is false. Volume and the category id are
            // copied even when it is disabled.
            val backgroundAudioTypeSettings = settings.isEnabled && !settings.isMutedForEmbeddedMusicTrack && !ignoreDefault

            val backgroundAudioDetailsModel = BackgroundAudioDetails(
                isEnabled = backgroundAudioTypeSettings,
                volume = settings.volume,
                name = settings.category.id,
            )

            return copy(
                backgroundAudioDetails = backgroundAudioDetailsModel,
                initialBackgroundAudioDetails = if (updateInitial) {
                    backgroundAudioDetailsModel
                } else {
                    initialBackgroundAudioDetails
                },
            )
        }

        /**
         * Applies the speed rule to this state and, through withVolumeFade, to every nested entry.
         * It then walks the playlist again with withVolume so each entry also records its own
         * initialPlaybackSpeed. Inside run, this.playbackSpeed is the adjusted speed, for example
         * 1f for a sleep-talk state even when 1.5f was requested.
         */
        fun TrackPlaybackState.withVolume(playbackSpeed: Float, usePlaybackSpeedAdjustment: Boolean): TrackPlaybackState =
            withVolumeFade(playbackSpeed, usePlaybackSpeedAdjustment).run {
                copy(
                    playlist = playlist.map { track ->
                        track.withVolume(playbackSpeed, usePlaybackSpeedAdjustment)
                    },
                    initialPlaybackSpeed = this.playbackSpeed,
                )
            }

        fun TrackPlaybackState.withVolumeFade(
            playbackSpeed: Float,
            usePlaybackSpeedAdjustment: Boolean,
        ): TrackPlaybackState {
            // Example: a request for 1.5f with adjustment on gives 1.5f for a plain track but 1f
            // for sleep talk or a self-timer state. With adjustment off, every state gets 1f.
            // Nested entries receive the raw requested speed and apply this rule themselves.
            val adjustedSpeed = when {
                audioType.isSleepTalk() -> 1f
                selfTimerDetails.isSelfTimer -> 1f
                !usePlaybackSpeedAdjustment -> 1f
                else -> playbackSpeed
            }
            return copy(
                playlist = playlist.map { track -> track.withVolumeFade(playbackSpeed, usePlaybackSpeedAdjustment) },
                playbackSpeed = adjustedSpeed,
            )
        }

        /**
         * Enabled autoplay can switch sleep-timer availability on, but this method never switches
         * it off. Unlike applyPlaybackSettings, autoplay here always follows the general flag,
         * even for states with a reflection.
         */
        fun TrackPlaybackState.withPlaybackOptions(playbackSettings: PlaybackSettingsModel): TrackPlaybackState {
            return copy(
                courseDetails = courseDetails.copy(
                    isSleepTimerAvailable = playbackSettings.isAutoPlayEnabled || courseDetails.isSleepTimerAvailable,
                ),
                isPlaying = isPlaying,
                autoPlaySettings = autoPlaySettings.copy(
                    isEnabled = playbackSettings.isAutoPlayEnabled,
                ),
            )
        }
    }
}
