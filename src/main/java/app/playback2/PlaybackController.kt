/*
 * Bridges a playback service connection to the UI: it polls a playback position every 250 ms,
 * derives that position from the player or from the current metadata, and sends play, speed and
 * repeat commands as bundles. getPlaybackPosition is the shared path. Both the poller and direct
 * callers go through it, and it updates lastPosition, which carries the last good position and
 * duration across moments when no active player is present. Each command packs its arguments into
 * a fresh Bundle under fixed keys before it reaches the connection.
 */
package app.playback2

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.LifecycleOwner
import app.backgroundaudio3.PlaybackMediaItem
import app.backgroundaudio3.PlaybackModel
import app.events.EventDescriptor
import app.playback.PlaybackService
import app.playback.PlaybackState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.mediaitems.toMediaItems
import org.quasania.presentation.mediaService.extensions.MediaMetadataExtras
import media.merge.MediaItemUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class PlaybackController(
    val playerServiceConnection: PlaybackService,
    val lifecycleOwner: LifecycleOwner
) {

    var stateJob: Job? = null

    var positionJob: Job? = null

    /**
     * Written only when an active player produced the position. It is read back when the player is
     * missing or in state 1.
     */
    var lastPosition: PlaybackPosition? = null

    /**
     * Ticks start immediately on the computation scheduler and switch to the main thread before
     * the player is read. distinctUntilChanged drops ticks whose position equals the previous one,
     * so a paused player emits once rather than four times a second.
     */
    fun observePosition(): Observable<PlaybackPosition> {
        return Observable.interval(
            0L,
            250L,
            TimeUnit.MILLISECONDS,
            Schedulers.computation()
        ).observeOn(AndroidSchedulers.mainThread())
            .map { getPlaybackPosition() }
            .distinctUntilChanged()
    }

    /**
     * When a player exists, its duration is used. With no player, the duration is decoded from the
     * JSON extras of the current metadata event, unless those extras mark a merging playlist, in
     * which case it stays 0. Both flow values are cast, so a value of another type throws
     * ClassCastException.
     */
    fun getPlaybackPosition(): PlaybackPosition {
        val connection = playerServiceConnection
        val player = connection.player
        var duration = 0L
        val position = player?.currentPosition ?: 0L
        if (player?.duration != null) {
            duration = player.duration
        } else {
            val mediaMetadata = (connection.eventFlow.flow.value as EventDescriptor).mediaMetadata
            val extras = mediaMetadata.extras?.getString("org.quasania.android.EXTRAS")
            val isMergingPlaylist = if (extras != null) {
                MediaItemUtils.json.decodeFromString(MediaMetadataExtras.serializer(), extras).isMergingPlaylist
            } else {
                false
            }
            if (isMergingPlaylist) {
                if (player != null) {
                    duration = player.duration
                }
            } else {
                val currentMetadata = (connection.eventFlow.flow.value as EventDescriptor).mediaMetadata
                val currentExtras = currentMetadata.extras
                if (currentExtras != null) {
                    val encoded = currentExtras.getString("org.quasania.android.EXTRAS")
                    if (encoded != null) {
                        duration = MediaItemUtils.json.decodeFromString(MediaMetadataExtras.serializer(), encoded).duration
                    }
                }
            }
        }
        val isPlaying = (connection.playbackStateFlow.flow.value as PlaybackState).isPlaying
        val current = PlaybackPosition(position, duration, isPlaying)
        // Example: if lastPosition is (1000, 5000) and the player is null while isPlaying is true,
        // the result is (1000, 5000, true). Only the playing flag is refreshed.
        if (player == null || player.playbackState == 1) {
            // Without an active player, keep the last known position and duration
            val previous = lastPosition
            return if (previous != null) {
                PlaybackPosition(previous.position, previous.duration, isPlaying)
            } else {
                current
            }
        }
        lastPosition = current
        return current
    }

    /**
     * The media item and settings are stored in one bundle. The item is read back to set the
     * connection's mediaItems synchronously, before play is launched in the connection's scope
     * with the same bundle. A null read-back leaves an empty list.
     */
    fun playItem(playbackModel: PlaybackModel) {
        val playbackMediaItem = playbackModel.mediaItem
        val playbackSettings = playbackModel.settings
        val bundle = Bundle()
        bundle.putParcelable("PlaybackItem", playbackMediaItem)
        bundle.putParcelable("PlaybackSettings", playbackSettings)
        val connection = playerServiceConnection
        val playbackItem = BundleCompat.getParcelable(bundle, "PlaybackItem", PlaybackMediaItem::class.java)
        connection.mediaItems = if (playbackItem != null) playbackItem.toMediaItems() else emptyList()
        connection.scope.launch { connection.play(bundle) }
    }

    fun setSpeed(speed: Float) {
        val bundle = Bundle()
        bundle.putFloat("Speed", speed)
        playerServiceConnection.sendCommand(bundle, "UpdatePlaybackSpeed")
    }

    fun setRepeatMode(repeat: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("RepeatMode", repeat)
        playerServiceConnection.sendCommand(bundle, "UpdateRepeatMode")
    }
}
