package app.player2

import app.backgroundaudio3.ClippingConfiguration
import app.backgroundaudio3.PlaybackMediaItem
import app.mapper.Mapper
import media.merge.MediaItemUtils
import org.quasania.presentation.mediaService.extensions.MediaMetadataExtras
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Maps the player's track state to the item handed to the media service: the track, or for a
 * playlist each of its entries in turn, each with the MediaMetadataExtras JSON that the service
 * and PlaybackController read. Koin builds it with kind 0, the media item mapper (the only kind).
 */
class AccountStore(private val kind: Int) : Mapper<TrackPlaybackState, PlaybackMediaItem> {

    override fun map(from: TrackPlaybackState): PlaybackMediaItem = toMediaItem(from)

    fun toMediaItem(state: TrackPlaybackState): PlaybackMediaItem {
        // A playlist of more than one entry is merged: the service plays its entries one after
        // another under the current track's id.
        val isMergingPlaylist = state.playlist.size > 1
        return PlaybackMediaItem(
            mediaId = state.groupKey,
            artist = state.trackSubtitle,
            extras = extras(state, isMergingPlaylist),
            durationMs = state.getPlaybackDuration(),
            imageUri = state.imageUri,
            audioUri = state.trackUri,
            videoUri = null,
            mediaItems = if (isMergingPlaylist) state.playlist.map { toMediaItem(it.copy(playlist = emptyList())) } else emptyList(),
            type = state.audioType,
            title = state.trackName,
            // A clip plays only its part of the track.
            clipping = state.partialCourseDetail?.let { ClippingConfiguration(it.startTimeMs, it.endTimeMs) },
            allowAudioOverlap = false,
            saveClip = false,
        )
    }

    private fun extras(state: TrackPlaybackState, isMergingPlaylist: Boolean): String =
        MediaItemUtils.json.encodeToString(
            MediaMetadataExtras.serializer(),
            MediaMetadataExtras(
                id = state.groupKey,
                mediaUri = state.trackUri.toString(),
                remoteUri = state.remoteUri?.toString() ?: "",
                duration = state.getPlaybackDuration(),
                audioType = state.audioType.name,
                audioId = state.audioId ?: "",
                isMergingPlaylist = isMergingPlaylist,
            ),
        )
}
