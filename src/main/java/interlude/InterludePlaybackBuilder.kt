/*
 * Rebuilds a playback state's playlist so that a filler track sits between consecutive content
 * tracks. Any interlude or room-tone tracks already present are stripped first, then the
 * reflection or general interlude setting is chosen and an opening interlude may be prepended. The
 * remaining tracks are walked in order, and where a gap is allowed each one is followed by either
 * a configured interlude or a two-second loading placeholder. Every filler comes from
 * RoomToneBuilder and is copied with autoplay settings from the track before it, and background
 * audio, source, session and analytics details from the track after it.
 */
package interlude

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.backgroundaudio3.AudioType
import app.backgroundaudio4.PlaybackSettingsModel
import app.playback6.RoomToneBuilder
import app.remote.InterludeRemoteUriPrefix
import app.resources2.ResourceReader
import app.subscription2.AppConfig
import app.support5.AppHelpers
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import settings.InterludeDurationSeconds
import settings.NorvoNexModel
import settings.Setting

class InterludePlaybackBuilder internal constructor(
    private val roomToneTrackBuilder: RoomToneBuilder,
    private val fileDir: AppConfig,
    private val interludeRemoteUriPrefix: InterludeRemoteUriPrefix,
    private val context: Context,
    private val stringProvider: ResourceReader
) {

    fun insertInterludes(
        playbackState: TrackPlaybackState,
        playbackSettings: PlaybackSettingsModel,
        norvoNex: NorvoNexModel
    ): TrackPlaybackState {
        // Removing earlier fillers first keeps them from being treated as content tracks when gaps
        // are worked out below.
        val rawTracks = playbackState.playlist.filterNot { AppHelpers.isInterludeOrRoomTone(it.audioType) }
        // With no content tracks the state comes back with an empty playlist and an empty titles
        // list.
        if (rawTracks.isEmpty()) return rawTracks.withTrackList(playbackState)

        // reflection sessions use their own interlude settings
        val hasReflection = playbackState.hasReflection()
        val setting: Setting =
            if (hasReflection) norvoNex.reflections else norvoNex.general
        val playlist = mutableListOf<TrackPlaybackState>()

        // Stays null when the setting is disabled, when every track is ambient, or when the first
        // non-ambient track asks to skip its interlude.
        var startOfSessionInterlude: TrackPlaybackState? =
            if (setting.isEnabled) {
                // The first non-ambient track decides whether this opening interlude is skipped and
                // supplies its autoplay settings.
                val firstTrack = rawTracks.firstOrNull { !AppHelpers.isAmbientSegment(it.audioType) }

                val trackPlaybackState = if (firstTrack != null && !firstTrack.interludeBehavior.skipInterlude) {
                    val lastTrack = rawTracks.firstOrNull { !AppHelpers.isAmbientSegment(it.audioType) }

                    if (lastTrack != null) {
                        createInterlude(firstTrack, lastTrack, setting)
                    } else {
                        null
                    }
                } else {
                    null
                }
                trackPlaybackState
            } else {
                null
            }
        // The opening interlude, when present, goes before every content track.
        startOfSessionInterlude?.let { playlist.add(it) }

        // Example with the setting enabled and tracks A, Countdown C, B: after A the filler is
        // interlude(A, B), C gets nothing after it and B is last, giving A, interlude, C, B.
        for ((index, track) in rawTracks.withIndex()) {
            playlist += track

            // The last track never gets a filler after it.
            val nextTrack = rawTracks.getOrNull(index + 1) ?: continue
            // no gap after a countdown or between parts of the same audio
            val dontrun =
                track.audioType == AudioType.Countdown || (!track.audioId.isNullOrEmpty() && track.audioId == nextTrack.audioId)
            // When dontrun is true the loop moves on and nothing is appended after this track.
            val nextTrackRnt = if (dontrun) null else nextTrack ?: continue
            val nextTrackNn = nextTrackRnt ?: continue

            // Countdowns are skipped, so a filler placed before a countdown carries the details of
            // the content that follows it; if only countdowns remain, the next track itself is
            // used.
            val dontnextTrackNn = rawTracks.subList(index + 1, rawTracks.lastIndex + 1)
                .firstOrNull { it.audioType != AudioType.Countdown } ?: nextTrackNn

            // A disabled setting or a track asking to skip still gets a filler: a two-second
            // loading placeholder with no sound, marked isLoadingPlaceholder, instead of the
            // interlude.
            playlist += if (setting.isEnabled && !track.interludeBehavior.skipInterlude) {
                createInterlude(track, dontnextTrackNn, setting)
            } else {
                this.roomToneTrackBuilder.buildRoomTone(
                    durationSeconds = 2,
                    title = this.stringProvider.getString(R.string.player_interlude_loading),
                    sound = null,
                    image = Uri.parse(this.fileDir.path + "/reflection_loading_notification_background.png"),
                ).copy(
                    isLoadingPlaceholder = true,
                    autoPlaySettings = track.autoPlaySettings,
                    backgroundAudioDetails = dontnextTrackNn.backgroundAudioDetails,
                    initialBackgroundAudioDetails = dontnextTrackNn.initialBackgroundAudioDetails,
                    source = dontnextTrackNn.source,
                    playerSessionId = dontnextTrackNn.playerSessionId,
                    analyticsDetails = dontnextTrackNn.analyticsDetails,
                )
            }
        }

        // The opening interlude, content tracks and fillers replace the original playlist in a
        // copy of the input state.
        return playlist.withTrackList(playbackState)
    }

    /**
     * Length and sound both come from the setting's duration, the image is an android.resource URI
     * built from the package name and the drawable's id, and audioType is forced to Interlude.
     */
    private fun createInterlude(
        firstTrack: TrackPlaybackState,
        lastTrack: TrackPlaybackState,
        setting: Setting,
    ): TrackPlaybackState {
        val durationSeconds: InterludeDurationSeconds = setting.durationSeconds
        return roomToneTrackBuilder.buildRoomTone(
            durationSeconds = durationSeconds.seconds,
            title = stringProvider.getString(R.string.player_interlude_title),
            sound = interludeRemoteUriPrefix.createInterludeUri(durationSeconds),
            image = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.packageName)
                .appendPath(R.drawable.interlude_notification.toString())
                .build(),
        ).copy(
            audioType = AudioType.Interlude,
            autoPlaySettings = firstTrack.autoPlaySettings,
            backgroundAudioDetails = lastTrack.backgroundAudioDetails,
            initialBackgroundAudioDetails = lastTrack.initialBackgroundAudioDetails,
            source = lastTrack.source,
            playerSessionId = lastTrack.playerSessionId,
            analyticsDetails = lastTrack.analyticsDetails,
        )
    }

    /**
     * Keeps trackListTitles in step with the playlist by listing each track's title in the same
     * order.
     */
    private fun List<TrackPlaybackState>.withTrackList(playbackState: TrackPlaybackState): TrackPlaybackState = playbackState.copy(
        playlist = this,
        trackListTitles = map { it.trackTitle }.toList(),
    )
}
