package backgroundaudio

import android.net.Uri
import app.backgroundaudio3.BackgroundAudioItem
import app.backgroundaudio3.BackgroundAudioSettings

/**
 * Maps the background audio settings of one setting type (general or practice) to the settings
 * the player service plays the background audio with.
 */
class BackgroundAudioViewMapper {

    fun toViewState(params: BackgroundAudioParams): BackgroundAudioSettings {
        val settings = params.settings
        val current = settings.currentBackgroundAudio
        // Background audio that is muted for a track with its own music plays as disabled.
        return BackgroundAudioSettings(
            isEnabled = settings.isEnabled && !settings.isMutedForEmbeddedMusicTrack,
            volume = settings.volume,
            fadeVolume = settings.volume,
            playlist = settings.playlist.map { BackgroundAudioItem(Uri.parse(it.path.toString()), it.index, it.duration) },
            // The playlist starts at the current audio, where it left off; an audio missing from
            // the playlist starts it from its first entry.
            playlistIndex = settings.playlist.indexOf(current).coerceAtLeast(0),
            playbackStartPositionMs = if (current in settings.playlist) current.progressInMillis else 0,
            name = settings.category.id,
        )
    }
}
