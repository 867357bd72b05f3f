/*
 * Media3 session callback for the player service: it turns custom session commands, media-button
 * key events and controller skip requests into calls on the service's playback manager, its
 * separate background-audio ExoPlayer and the cast player. StartPlayer and UpdatePlaylist both go
 * through applyPlaybackItem. That method builds media items from a parcelled item and its
 * settings, stops and clears both players, then loads the local player or the cast player and,
 * when enabled, the looping background track. State is shared on the service: currentTrack,
 * mediaPlaylist, pendingMediaItems, currentMediaId and savedIndex are written by one command and
 * read by later ones. Skip requests from this app's own controllers walk the merged playlist's
 * playable groups, while skips from other controllers become seekForward and seekBack.
 */
package app.mediasession

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import app.audiotype.isPlayable
import app.audiotype.isSkippable
import app.backgroundaudio3.AudioType
import app.backgroundaudio3.BackgroundAudioSettings
import app.backgroundaudio3.PlaybackMediaItem
import app.backgroundaudio3.PlaybackSettings
import app.log.Logger
import app.mediaitems.createMediaItems
import app.mediaitems.toMediaItems
import app.util3.getParcelableCompat
import app.util3.getParcelableExtraCompat
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import media.merge.MediaItemUtils
import media.merge.MergedPlaylist
import org.quasania.presentation.mediaService.extensions.MediaMetadataExtras
import org.quasania.presentation.mediaService.service.PlayerMediaService
import kotlin.math.max

/**
 * Any custom action handled in onCustomCommand must also be added to the session commands in
 * onConnect, because Media3 rejects custom commands a controller was not granted.
 */
@UnstableApi
internal class MediaSessionCallback(
    private val service: PlayerMediaService
) : MediaSession.Callback {

    companion object {
        /**
         * Collects, in ascending order, the indices of groups that are not empty and hold at least
         * one sub item whose AudioType is isPlayable. Callers rely on that order for
         * firstOrNull and lastOrNull searches.
         */
        private fun MergedPlaylist.getPlayableIndices(): ArrayList<Int> {
            return this.groups.withIndex()
                .filter { (_, group) ->
                    group.subItems.isNotEmpty() &&
                            group.subItems.any { AudioType.from(it.audioType).isPlayable }
                }
                .map { it.index }
                .toCollection(ArrayList())
        }

        /**
         * Returns the start of the run of all-Countdown groups just before source, so that a skip
         * lands on the countdown ahead of a track and not on the track itself. For example, with
         * source 5, groups 4 and 3 all Countdown and group 2 not, the run is [4, 3] and the result
         * is 3. If fallback (the current index) is 3, the result is 5, so playback never steps
         * back into the countdown it is already in.
         */
        private fun MergedPlaylist.pickNearestIndex(source: Int, fallback: Int): Int {
            val indicesToCheck = mutableListOf<Int>()

            // Walks backwards from the group before source. The range is empty when source is 0,
            // so the result is then source. Callers must pass a source no larger than groups.size.
            val range = (source - 1) downTo 0

            for (idx in range) {
                val group = this.groups[idx]
                // An empty group ends the run, which also keeps the all() check below from being
                // true on an empty list.
                if (group.subItems.isEmpty()) break

                val isCountdown = group.subItems.all { AudioType.from(it.audioType) == AudioType.Countdown }
                if (isCountdown) {
                    indicesToCheck.add(idx)
                } else {
                    break
                }
            }

            // With no countdown run before source, the target stays source.
            return if (indicesToCheck.isEmpty() || fallback in indicesToCheck) {
                source
            } else {
                indicesToCheck.min()
            }
        }

        /**
         * Reads the audioType field from the JSON extras stored under the EXTRAS key. It returns
         * "Track" when there are no extras or the field is null, and callers compare against that
         * value.
         */
        private fun MediaItem.getTitle(): String {
            val extras = this.mediaMetadata.extras?.getString("org.quasania.android.EXTRAS")
                ?: return "Track"

            return MediaItemUtils.json.decodeFromString(MediaMetadataExtras.serializer(), extras).audioType
                ?: "Track"
        }

        /**
         * Returns "" when the extras or the audioId field are missing. applyPlaybackItem only
         * matches when its own audioId is non-empty, so such items never match by id.
         */
        private fun MediaItem.getAudioId(): String {
            val extras = this.mediaMetadata.extras?.getString("org.quasania.android.EXTRAS")
                ?: return ""

            return MediaItemUtils.json.decodeFromString(MediaMetadataExtras.serializer(), extras).audioId
                ?: ""
        }
    }

    /**
     * The merged playlist is only used for skip navigation when the current track merges its
     * playlist and the active player is not the cast player. Otherwise callers fall back to the
     * playback manager's own next and previous.
     */
    private fun getPlaylist(): MergedPlaylist? {
        val playlist = service.mediaPlaylist ?: return null
        return if (
            service.currentTrack?.isMergingPlaylist == true &&
            service.playbackManager.player != service.castPlayer
        ) {
            playlist
        } else {
            null
        }
    }

    /**
     * Loads a new track and its settings into the active player and, when enabled, the background
     * audio. It does nothing if either argument is null.
     */
    private fun applyPlaybackItem(item: PlaybackMediaItem?, settings: PlaybackSettings?) {
        if (item == null) return
        val audioId = item.audioId
        val itemId = item.id

        if (settings == null) return
        val startItemId = settings.startItemId
        val backgroundAudio = settings.backgroundAudioSettings

        // currentTrack is assigned before the empty-items check below. On that early return the
        // track is recorded but neither player is changed.
        service.currentTrack = item
        val mediaItems = item.createMediaItems(service.playbackManager.player == service.castPlayer)

        val backgroundAudioMediaItems =
            backgroundAudio.playlist
                .mapNotNull { it.uri }
                .toMediaItems()

        // The start item is picked by startItemId, then by the item id, then by audioId, then by
        // the first item whose title type is not skippable, then by the first item. For example,
        // if startItemId "b" is absent, an item whose mediaId equals itemId wins. The result is
        // null only when mediaItems is empty.
        val playbackItemKey = if (startItemId != null) {
            mediaItems.firstOrNull { it.mediaId == startItemId } ?: mediaItems.firstOrNull { it.mediaId == itemId }
        } else {
            mediaItems.firstOrNull { it.mediaId == itemId }
        } ?: mediaItems.firstOrNull { audioId.isNotEmpty() && it.getAudioId() == audioId }
        ?: mediaItems.firstOrNull { !AudioType.from(it.getTitle()).isSkippable }
        ?: mediaItems.firstOrNull()

        // When background audio is disabled, both preview values are null, so the background block
        // at the end is skipped and the background player stays cleared.
        val enableBackgroundAudio = backgroundAudio.isEnabled
        val previewBackgroundAudioItems = if (enableBackgroundAudio) backgroundAudioMediaItems else null
        val previewBackgroundAudio = if (enableBackgroundAudio) backgroundAudio else null
        val isPreviewBackgroundAudio = previewBackgroundAudio?.name
        val index = backgroundAudio.playlistIndex
        val isBackgroundAudioEnabled = backgroundAudio.volume
        val isStartProgressMs = backgroundAudio.playbackStartPositionMs
        // isPauseAtEnd holds settings.isStartPlayingWhenReady. It drives playWhenReady for the
        // main player and gates the background player.
        val isPauseAtEnd = settings.isStartPlayingWhenReady
        val isPlaybackStartPositionMs = settings.playbackStartPositionMs
        val playbackSpeed = if (settings.isPlaybackSpeedEnabled) settings.playbackSpeed else 1F
        val isEmptyPlaylist = item.playlist.isEmpty()

        // Autoplay is forced off when the track carries an empty playlist, whatever the settings
        // ask.
        val isAutoPlayEnabledForCurrentPlaybackSession =
            !isEmptyPlaylist && settings.isAutoPlayEnabledForCurrentPlaybackSession

        if (
            playbackItemKey == null ||
            mediaItems.isEmpty()
        ) {
            return
        }

        // indexOfFirst cannot miss because playbackItemKey came from mediaItems; the 0 fallback
        // only guards that. startIndex is used only by the cast branch.
        val rawIndex = mediaItems.indexOfFirst { it.mediaId == playbackItemKey.mediaId }
        val startIndex = if (rawIndex >= 0) rawIndex else 0

        // pendingMediaItems is what SetCurrentTrackPlaylistIndex later indexes into.
        // currentMediaId records the background audio name (null when disabled), so
        // UpdateBackgroundAudio can tell whether it must reload.
        service.pendingMediaItems = mediaItems
        service.currentMediaId = isPreviewBackgroundAudio
        // Both the background player and the main player are stopped and emptied before anything
        // is loaded, so items from the previous track never mix with the new ones.
        service.exoPlayer.stop()
        service.exoPlayer.clearMediaItems()
        service.playbackManager.stop()
        service.playbackManager.clearMediaItems()

        // Local playback: the manager is switched to the backup player before setPlaylist loads
        // the items.
        if (service.playbackManager.player != service.castPlayer) {
            service.playbackManager.switchPlayer(service.backupPlayer)

            // A startItemId present in the list wins. For merging playlists the item's own id is
            // preferred. Otherwise the key chosen above is used.
            val targetItemId = if (startItemId != null && mediaItems.any { it.mediaId == startItemId }) {
                startItemId
            } else if (item.isMergingPlaylist) {
                mediaItems.firstOrNull { it.mediaId == itemId }?.mediaId ?: playbackItemKey.mediaId
            } else {
                playbackItemKey.mediaId
            }

            service.setPlaylist(
                mediaItems,
                item,
                targetItemId,
                isPlaybackStartPositionMs,
                isAutoPlayEnabledForCurrentPlaybackSession
            )

            // Only the last media item decides the layout: a last item titled "Track" gets the
            // default commands, and anything else gets no custom buttons.
            val playbackItem =
                mediaItems.last()
            val actionTitle =
                playbackItem.getTitle()

            if (actionTitle != "Track") {
                service.mediaSession.setCustomLayout(emptyList())
            } else {
                service.mediaSession.setCustomLayout(service.defaultCommands)
            }

            service.playbackManager.prepare()
            service.updateCompactState()

            // The speed is 1 unless speed is enabled in the settings.
            service.playbackManager.setPlaybackParameters(PlaybackParameters(playbackSpeed))

            service.playbackManager.playWhenReady = isPauseAtEnd

            // savedIndex holds a repeat mode that UpdateRepeatMode stored while the timeline was
            // empty. It is applied once here and then cleared.
            val savedIndex = service.savedIndex
            if (savedIndex != null) {
                service.playbackManager.repeatMode = savedIndex
                service.savedIndex = null
            }
        } else {
            // Cast branch: mediaPlaylist is cleared, so merged-playlist navigation is off while
            // casting. If castPlayer is null, nothing is queued.
            service.mediaPlaylist = null
            service.castPlayer?.let {
                service.playbackManager.switchPlayer(it)
                // A negative start position is clamped to 0 before it is queued.
                service.playbackManager.setQueue(
                    mediaItems.toList(),
                    startIndex,
                    max(isPlaybackStartPositionMs, 0L),
                    isAutoPlayEnabledForCurrentPlaybackSession
                )
                service.playbackManager.prepare()
                service.playbackManager.stopLoading()
            }
        }

        // Background audio loops the whole list. The start index is clamped into the list: with 3
        // items and playlistIndex 7 it becomes 2, and with an empty list the range is 0..0, so it
        // becomes 0.
        if (previewBackgroundAudioItems != null) {
            Logger.debug(
                "Background audio $isBackgroundAudioEnabled $isPauseAtEnd $isStartProgressMs"
            )
            service.exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            service.exoPlayer.setMediaItems(
                previewBackgroundAudioItems,
                index.coerceIn(0, max(0, previewBackgroundAudioItems.lastIndex)),
                isStartProgressMs,
            )
            service.exoPlayer.volume = isBackgroundAudioEnabled

            service.exoPlayer.prepare()

            // Background playback starts only if the main player starts too and
            // service.isCurrentPlayer is false.
            service.exoPlayer.playWhenReady =
                isPauseAtEnd &&
                        !service.isCurrentPlayer
        }
    }

    /**
     * Resumption always returns one item built from the stored media URI, clipped to its first
     * 5000 ms and starting at index 0, position 0.
     */
    override fun onPlaybackResumption(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo
    ): ListenableFuture<MediaSession.MediaItemsWithStartPosition> {
        Logger.debug("Playback Resumption called")
        val value = service.extraHolder.value

        val serverItem: MediaItem =
            MediaItem.Builder()
                .setUri(value.mediaUri)
                .setClippingConfiguration(
                    MediaItem.ClippingConfiguration.Builder()
                        .setStartPositionMs(0)
                        .setEndPositionMs(5000)
                        .build()
                )
                .build()

        return Futures.immediateFuture(
            MediaSession.MediaItemsWithStartPosition(
                listOf(serverItem),
                0,
                0L
            )
        )
    }

    override fun onMediaButtonEvent(
        session: MediaSession,
        controllerInfo: MediaSession.ControllerInfo,
        mediaButtonEvent: Intent
    ): Boolean {
        // The key event is read through the compat helper. A missing extra yields null and the
        // method returns false.
        val event =
            mediaButtonEvent.getParcelableExtraCompat(Intent.EXTRA_KEY_EVENT, KeyEvent::class.java)

        // Only key-down is handled, so each press acts once and not again on key-up.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (
                event.keyCode
            ) {
                // All four forward-style keys map to seekForward, not to a track change.
                KeyEvent.KEYCODE_MEDIA_NEXT,
                KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD,
                KeyEvent.KEYCODE_MEDIA_STEP_FORWARD,
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    service.playbackManager.seekForward()
                    return true
                }

                // Back-style keys map to seekBack. KEYCODE_MEDIA_REWIND is not listed, so it falls
                // through to false.
                KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD,
                KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    service.playbackManager.seekBack()
                    return true
                }
            }
        }
        // Returning false leaves the event to the session's default media-button handling.
        return false
    }

    override fun onConnect(
        session: MediaSession,
        controller: MediaSession.ControllerInfo
    ): MediaSession.ConnectionResult {
        // The default result is extended, not replaced, so standard session commands and all
        // player commands stay available.
        val connectionResult = super.onConnect(session, controller)
        val sessionCommands = connectionResult.availableSessionCommands
        val availableSessionCommands =
            sessionCommands.buildUpon()
        availableSessionCommands.add(SessionCommand("StartPlayer", Bundle()))
        availableSessionCommands.add(SessionCommand("UpdatePlaylist", Bundle()))
        availableSessionCommands.add(
            SessionCommand("UpdatePlaybackSpeed", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("UpdateAutoPlay", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("ResetPlaybackVolume", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("DecreasePlaybackVolume", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("SetCurrentTrackPlaylistIndex", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("UpdateRepeatMode", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("UpdateBackgroundAudio", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("UpdateBackgroundAudioVolume", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("SeekForward", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("SeekBackward", Bundle())
        )
        availableSessionCommands.add(
            SessionCommand("PlayerDismissedByUser", Bundle())
        )
        // The action strings added above must match the when branches in onCustomCommand exactly.
        return MediaSession.ConnectionResult.accept(
            availableSessionCommands.build(),
            connectionResult.availablePlayerCommands
        )
    }

    override fun onCustomCommand(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        customCommand: SessionCommand,
        args: Bundle
    ): ListenableFuture<SessionResult> {
        // Every handled action reports success, including ones that find a null parcel and do
        // nothing. Only unknown actions report an error.
        Logger.debug("Command ${customCommand.customAction}")
        var resultCode = SessionResult.RESULT_SUCCESS
        when (customCommand.customAction) {
            "DecreasePlaybackVolume" -> {
                // Both volumes drop by the same amount and are clamped at 0. For example, with
                // Volume 0.3, a main volume of 1.0 becomes 0.7 and a background volume of 0.2
                // becomes 0.
                val volume = args.getFloat("Volume")
                val playbackVolume = service.playbackManager.player.volume
                val result = playbackVolume - volume
                Logger.debug("Decrease playback volume ${max(result, 0F)}")
                service.playbackManager.volume = max(result, 0F)

                val prev =
                    service.exoPlayer.volume
                val currentVolume = max(prev - volume, 0F)
                service.exoPlayer.volume = currentVolume
            }

            "StartPlayer", "UpdatePlaylist" -> {
                // Both actions fully reload playback. A missing PlaybackItem or PlaybackSettings
                // makes applyPlaybackItem return without changes.
                applyPlaybackItem(
                    args.getParcelableCompat("PlaybackItem", PlaybackMediaItem::class.java),
                    args.getParcelableCompat("PlaybackSettings", PlaybackSettings::class.java),
                )
            }

            "PlayerDismissedByUser" -> {
                service.stopPlayback()
            }

            "UpdatePlaybackSpeed" -> {
                // Reads the "Speed" key, despite the local name, and applies it as the new
                // playback speed.
                val volume = args.getFloat("Speed")
                Logger.debug("Update playback speed $volume")
                service.playbackManager.setPlaybackParameters(PlaybackParameters(volume))
            }

            "UpdateRepeatMode" -> {
                // True maps to REPEAT_MODE_ALL and false to REPEAT_MODE_OFF.
                val value = args.getBoolean("RepeatMode")
                val repeatMode =
                    if (value)
                        Player.REPEAT_MODE_ALL
                    else
                        Player.REPEAT_MODE_OFF

                // Turning repeat on with nothing loaded is deferred through savedIndex, which
                // applyPlaybackItem applies after the next load. Turning it off is always applied
                // at once.
                if (
                    service.playbackManager.currentTimeline.isEmpty
                    && value
                ) {
                    service.savedIndex = repeatMode
                } else {
                    service.playbackManager.repeatMode = repeatMode
                }
            }

            "UpdateBackgroundAudioVolume" -> {
                // Only the background player's volume changes, clamped at 0.
                val volume = args.getFloat("Volume")
                service.exoPlayer.volume = max(volume, 0F)
            }

            "SeekForward" -> {
                service.playbackManager.seekForward()
            }

            "SeekBackward" -> {
                service.playbackManager.seekBack()
            }

            "SetCurrentTrackPlaylistIndex" -> {
                // Seeks to a track chosen by its index in the flat item list.
                val playlistIndex =
                    args.getInt("PlaylistIndex")

                val autoplay =
                    args.getBoolean("AutoPlay")

                // For a local merged playlist, the flat index is turned into a mediaId from
                // pendingMediaItems, and findPosition yields the target index and offset. A null
                // result falls back to (playlistIndex, 0).
                val (startIndex, offset) =
                    if (service.currentTrack?.isMergingPlaylist == true && service.playbackManager.player != service.castPlayer) {
                        val mediaItems = service.pendingMediaItems
                        val mediaItem = mediaItems.getOrNull(playlistIndex)

                        // An index outside pendingMediaItems ends the command with success and no
                        // seek.
                        val id = mediaItem?.mediaId
                            ?: return Futures.immediateFuture(SessionResult(resultCode))
                        val playlist = service.mediaPlaylist
                        playlist?.findPosition(0L, id) ?: (playlistIndex to 0L)
                    } else {
                        playlistIndex to 0L
                    }

                // With autoplay on, or on a local player, the seek is followed by a compact-state
                // refresh.
                if (autoplay) {
                    service.playbackManager.seekToTrackIndex(startIndex, offset)
                    service.updateCompactState()
                } else if (service.playbackManager.player == service.castPlayer) {
                    service.playbackManager.setPlaylistMode(
                        true, service.playbackManager.player == service.castPlayer
                    )
                    service.playbackManager.seekToTrackIndex(startIndex, offset)
                    service.playbackManager.setPlaylistMode(
                        false, service.playbackManager.player == service.castPlayer
                    )
                } else {
                    service.playbackManager.seekToTrackIndex(startIndex, offset)
                    service.updateCompactState()
                }
            }

            "UpdateAutoPlay" -> {
                val autoPlay =
                    args.getBoolean("AutoPlay")
                // Playlist mode follows the AutoPlay flag, and the cast check tells the manager
                // which player is active.
                service.playbackManager.setPlaylistMode(
                    autoPlay,
                    service.playbackManager.player == service.castPlayer
                )
                service.updateCompactState()
            }

            "ResetPlaybackVolume" -> {
                // Main volume goes back to full and the background volume to the one in the
                // settings. Without the parcel, neither changes.
                val playbackAudioItem = args.getParcelableCompat(
                    "BackgroundAudio",
                    BackgroundAudioSettings::class.java
                )

                if (playbackAudioItem != null) {
                    service.playbackManager.volume = 1F
                    service.exoPlayer.volume = max(playbackAudioItem.volume, 0F)
                    Logger.debug("Reset playback volume")
                }
            }

            "UpdateBackgroundAudio" -> {
                // Applies new background audio settings without touching the main track.
                val playbackAudioItem = args.getParcelableCompat(
                    "BackgroundAudio",
                    BackgroundAudioSettings::class.java
                )

                if (playbackAudioItem != null) {
                    val volume = playbackAudioItem.volume
                    val mediaId = playbackAudioItem.name

                    Logger.debug("Update background audio ${playbackAudioItem}")

                    if (playbackAudioItem.isEnabled) {
                        val playlist =
                            playbackAudioItem.playlist.mapNotNull { it.uri }
                        val backgroundAudioMediaItems =
                            playlist.toMediaItems()

                        // The background list is reloaded when the new list is empty, the player
                        // holds nothing, or the name differs from the one loaded. Otherwise only
                        // the volume changes, so the loop keeps its position.
                        if (
                            backgroundAudioMediaItems.isEmpty()
                            || service.exoPlayer.mediaItemCount <= 0
                            || mediaId != service.currentMediaId
                        ) {
                            service.currentMediaId = mediaId
                            service.exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                            // The start index is clamped the same way as in applyPlaybackItem: an
                            // empty list gives 0.
                            service.exoPlayer.setMediaItems(
                                backgroundAudioMediaItems,
                                playbackAudioItem.playlistIndex.coerceIn(
                                    0,
                                    max(0, backgroundAudioMediaItems.lastIndex)
                                ),
                                playbackAudioItem.playbackStartPositionMs
                            )
                            service.exoPlayer.volume = volume

                            service.exoPlayer.prepare()

                            // A reloaded background track plays only if the main player is set to
                            // play and service.isCurrentPlayer is false.
                            service.exoPlayer.playWhenReady =
                                service.playbackManager.player.playWhenReady &&
                                        !service.isCurrentPlayer
                        } else {
                            service.exoPlayer.volume = volume
                        }
                    } else {
                        // Clearing currentMediaId makes the next enable take the reload path even
                        // if the name is unchanged.
                        service.currentMediaId = null
                        service.exoPlayer.stop()
                        service.exoPlayer.clearMediaItems()
                    }
                }
            }

            else -> {
                // Any action not listed above is reported as not supported.
                resultCode = SessionResult.RESULT_ERROR_NOT_SUPPORTED
            }
        }
        return Futures.immediateFuture(SessionResult(resultCode))
    }

    // Returning 1 (RESULT_INFO_SKIPPED) means the command was handled here instead of by the player.
    override fun onPlayerCommandRequest(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        playerCommand: Int
    ): Int {
        // For any controller, skip-previous while the queue contains a Countdown item and no
        // merged playlist applies restarts the current item at 0 and skips the player's own
        // handling.
        if (playerCommand == Player.COMMAND_SEEK_TO_PREVIOUS) {
            val queue = service.playbackManager.mediaItemQueue

            val hasReal = queue.isNotEmpty()
            val isReal =
                queue.any { it.getTitle() == "Countdown" }

            if (hasReal && isReal) {
                val playlist = getPlaylist()

                if (playlist == null) {
                    service.playbackManager.seekToPosition(0)
                    return 1
                }
            }
        }

        // Controllers from other packages get seekBack and seekForward for skips. Skip-next also
        // increments the playback counter.
        if (controller.packageName != service.applicationContext.packageName) {
            when (playerCommand) {
                Player.COMMAND_SEEK_TO_PREVIOUS -> {
                    service.playbackManager.seekBack()
                    return 1
                }

                Player.COMMAND_SEEK_TO_NEXT -> {
                    service.playbackManager.seekForward()
                    service.playbackCounter.increment()
                    return 1
                }
            }
        } else {
            // The app's own controllers navigate by playable groups when a merged playlist
            // applies.
            when (playerCommand) {
                Player.COMMAND_SEEK_TO_NEXT -> {
                    val playlist = getPlaylist()

                    if (playlist != null) {
                        val playableIndices = playlist.getPlayableIndices()
                        val currentIndex = service.playbackManager.player.currentMediaItemIndex

                        // The next playable index after the current one, moved back to the start
                        // of any countdown run before it. For example, with playable indices [1,
                        // 4, 6] and current 4, next is 6. If groups 5 is a countdown, the seek
                        // goes to 5.
                        val next = playableIndices.firstOrNull { it > currentIndex }

                        if (next != null) {
                            val index = playlist.pickNearestIndex(next, currentIndex)
                            service.playbackManager.seekToTrackIndex(index, 0)
                        } else {
                            // Past the last playable group, it wraps to the first only under
                            // REPEAT_MODE_ALL. Otherwise no seek happens.
                            val first = playableIndices.firstOrNull()

                            val finalIndex =
                                first.takeIf {
                                    service.playbackManager.player.repeatMode == Player.REPEAT_MODE_ALL
                                }

                            if (finalIndex != null) {
                                val index = playlist.pickNearestIndex(finalIndex, currentIndex)
                                service.playbackManager.seekToTrackIndex(index, 0)
                            }
                        }
                    } else {
                        service.playbackManager.seekToNextTrackIfAvailable()
                    }

                    // The counter increments on every own skip-next, even when no seek happened.
                    service.playbackCounter.increment()
                    return 1
                }

                Player.COMMAND_SEEK_TO_PREVIOUS -> {
                    val playlist = getPlaylist()

                    if (playlist == null) {
                        service.playbackManager.seekToPreviousTrackIfAvailable()
                        return 1
                    }

                    val playableIndices = playlist.getPlayableIndices()
                    val currentIndex = service.playbackManager.player.currentMediaItemIndex

                    // The last playable index before the current one, or under REPEAT_MODE_ALL the
                    // last playable index overall. Otherwise the command is skipped with no seek.
                    // For example, with [1, 4, 6], current 4 and group 0 a countdown, the target
                    // is 1 and pickNearestIndex turns it into 0.
                    val previousPlayableIndex =
                        playableIndices
                            .lastOrNull { it < currentIndex }
                            ?: playableIndices
                                .lastOrNull()
                                ?.takeIf {
                                    service.playbackManager.player.repeatMode == Player.REPEAT_MODE_ALL
                                } ?: return 1

                    val finalIndex = playlist.pickNearestIndex(previousPlayableIndex, currentIndex)

                    service.playbackManager.seekToTrackIndex(finalIndex, 0)
                    return 1
                }
            }
        }

        // Returning 0 (RESULT_SUCCESS) lets the player run every command not handled above.
        return 0
    }
}
