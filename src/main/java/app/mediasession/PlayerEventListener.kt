/*
 * Reacts to z0_2 callbacks by working on the PlayerMediaService it holds. Every method runs inside
 * with(service), so names such as playbackManager, castPlayer, exoPlayer and statusSubscription
 * refer to the service's members. When isCurrentPlayer() is false, play-when-ready changes and the
 * state after each error are copied to exoPlayer through n0. Playback state changes restart a
 * delayed updateForegroundState call, and item transitions refresh the compact state. Errors are
 * logged by name; two codes rebuild the queue from the current track, and two network codes raise
 * a dialog and a vibration.
 */
package app.mediasession

import android.os.VibrationEffect
import androidx.glance.appwidget.protobuf.a1_2
import app.dialog.DialogData
import app.log.Logger2
import app.rx.subscribeSafely
import io.reactivex.rxjava3.core.Single
import l8.l0_2
import l8.l1_2
import l8.u0_2
import l8.x_2
import l8.z0_2
import org.quasania.android.R
import org.quasania.presentation.mediaService.service.PlayerMediaService
import app.support3.a0_2
import java.util.concurrent.TimeUnit

class PlayerEventListener(val service: PlayerMediaService) : z0_2 {

    /**
     * Only reasons 1 and 5 are acted on; any other reason changes nothing.
     */
    override fun t(reason: Int, playWhenReady: Boolean) {
        with(service) {
            // For reason 1 with isCurrentPlayer() false, playWhenReady is passed to exoPlayer's
            // n0; the cast to a0_2 throws if exoPlayer is another type.
            if (reason == 1 && !isCurrentPlayer()) {
                (exoPlayer as a0_2).n0(playWhenReady)
            }

            if (reason == 5) {
                // Prune Playlist
                val currentIndex = playbackManager.player.F0()
                val currentCount = playbackManager.player.E1()
                if (currentIndex >= 0) {
                    if (currentIndex + 1 < currentCount) {
                        playbackManager.removeMediaItemRange(currentIndex + 1, currentCount)
                    }
                }

                // Reset player state
                playbackManager.setPlaylistMode(false, playbackManager.player == castPlayer)
                playbackManager.setExoPlayerPauseAtEndOfItem(false)
                playbackManager.setDeviceVolume(0)
                playbackManager.stopLoading()
            }
        }
    }

    override fun x(playbackState: Int) {
        with(service) {
            // State 1 on castPlayer is the only case that can skip the timer below.
            if (playbackState == 1 && playbackManager.player == castPlayer) {
                val tracker = analyticsTracker
                val currentIndex = playbackManager.currentIndex
                val pendingState = tracker.pendingState
                // The tracker is reset and the method returns when nothing is pending or the
                // pending item is the current one; a pending item at another index falls through
                // to the timer.
                if (!pendingState.isPending || pendingState.itemIndex == currentIndex) {
                    analyticsTracker.reset()
                    return
                }
            }

            // Any earlier subscription is handed to lw.c_2.a before a new one replaces it, so each
            // state change starts its own 2500 ms wait before updateForegroundState, and errors
            // reaching the empty handler are ignored.
            statusSubscription?.let { lw.c_2.a(it) }
            statusSubscription = v_2.l(2500L, TimeUnit.MILLISECONDS)
                .subscribeSafely({ updateForegroundState() }, { })
        }
    }

    /**
     * Runs updateCompactState on every item transition, whatever the reason, even when mediaItem
     * is null.
     */
    override fun V(reason: Int, mediaItem: l0_2?) {
        with(service) {
            updateCompactState()
        }
    }

    override fun D(timeline: l1_2, reason: Int) {
        with(service) {
            if (playlist.isEmpty()) return
        }
    }

    /**
     * Logs every error with a readable code name, then may rebuild the queue or warn about the
     * network depending on the code, and finally copies the A0() value to exoPlayer.
     */
    override fun J(error: u0_2) {
        with(service) {
            // Codes missing from the table are labelled by size: 1000000 and above counts as
            // custom, so 1000001 logs "custom error code" while 1005 or -1 logs "invalid error
            // code"; the error object is passed as the second argument.
            Logger2.logError("MEDIA3 PLAYER ERROR CODE NAME: " + when (error.a) {
                -100 -> "ERROR_CODE_DISCONNECTED"
                -6 -> "ERROR_CODE_NOT_SUPPORTED"
                -4 -> "ERROR_CODE_PERMISSION_DENIED"
                -3 -> "ERROR_CODE_BAD_VALUE"
                -2 -> "ERROR_CODE_INVALID_STATE"
                7000 -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
                7001 -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
                -110 -> "ERROR_CODE_CONTENT_ALREADY_PLAYING"
                -109 -> "ERROR_CODE_END_OF_PLAYLIST"
                -108 -> "ERROR_CODE_SETUP_REQUIRED"
                -107 -> "ERROR_CODE_SKIP_LIMIT_REACHED"
                -106 -> "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
                -105 -> "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
                -104 -> "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
                -103 -> "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
                -102 -> "ERROR_CODE_AUTHENTICATION_EXPIRED"
                1000 -> "ERROR_CODE_UNSPECIFIED"
                1001 -> "ERROR_CODE_REMOTE_ERROR"
                1002 -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
                1003 -> "ERROR_CODE_TIMEOUT"
                1004 -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
                2000 -> "ERROR_CODE_IO_UNSPECIFIED"
                2001 -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                2002 -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                2003 -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                2004 -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
                2005 -> "ERROR_CODE_IO_FILE_NOT_FOUND"
                2006 -> "ERROR_CODE_IO_NO_PERMISSION"
                2007 -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                2008 -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                3001 -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                3002 -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                3003 -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                3004 -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                4001 -> "ERROR_CODE_DECODER_INIT_FAILED"
                4002 -> "ERROR_CODE_DECODER_QUERY_FAILED"
                4003 -> "ERROR_CODE_DECODING_FAILED"
                4004 -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                4005 -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                4006 -> "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"
                5001 -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                5002 -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                5003 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
                5004 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
                6000 -> "ERROR_CODE_DRM_UNSPECIFIED"
                6001 -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                6002 -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
                6003 -> "ERROR_CODE_DRM_CONTENT_ERROR"
                6004 -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                6005 -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                6006 -> "ERROR_CODE_DRM_SYSTEM_ERROR"
                6007 -> "ERROR_CODE_DRM_DEVICE_REVOKED"
                6008 -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
                else -> if (error.a >= 1000000) {
                    "custom error code"
                } else {
                    "invalid error code"
                }
            },
                error)

            // file not found / unsupported container: rebuild the queue from the available tracks
            if (error.a == 2005 || error.a == 3003) {
                // With no current track the rebuild is skipped, but the prepare, refresh, stop and
                // missing-file steps below still run.
                currentTrack?.let { track ->
                    val tracks = a1_2.H(track, true, 4)

                    // An empty result from a1_2.H leaves the queue as it is.
                    if (tracks.isNotEmpty()) {
                        // On castPlayer the queue is replaced through setQueue and mediaPlaylist
                        // is cleared; on any other player setPlaylist is used instead.
                        if (playbackManager.player == castPlayer) {
                            mediaPlaylist = null

                            // The new index is the track whose id matches the current item's id;
                            // when none matches, currentIndex is clamped into the list, so index 7
                            // with five tracks becomes 4.
                            val newIndex = tracks.indexOfFirst {
                                it.a == playbackManager.player.h1()?.a
                            }.let {
                                it.takeIf { it >= 0 }
                            } ?: playbackManager.currentIndex.coerceIn(0, tracks.lastIndex)

                            // If setQueue throws x_2 when given the current position, it is tried
                            // once more starting at 0; an x_2 from that second call is not caught.
                            try {
                                playbackManager.setQueue(
                                    mediaItems = tracks.toList(),
                                    mediaItemIndex = newIndex,
                                    startPositionMs = playbackManager.player.a1(),
                                    playlistMode = playbackManager.playlistMode,
                                )
                            } catch (e: x_2) {
                                playbackManager.setQueue(
                                    mediaItems = tracks.toList(),
                                    mediaItemIndex = newIndex,
                                    startPositionMs = 0L,
                                    playlistMode = playbackManager.playlistMode,
                                )
                            }
                        } else {
                            // The id falls back in turn from the current item's id, to the track
                            // at currentIndex, to the current track's own id.
                            val mediaId = playbackManager.player.h1()?.a
                                ?: tracks.getOrNull(playbackManager.currentIndex)?.a
                                ?: track.id

                            // A negative position becomes 0, and an x_2 from this call retries
                            // once with position 0.
                            try {
                                setPlaylist(
                                    trackList = tracks,
                                    track = track,
                                    id = mediaId,
                                    intent = playbackManager.player.a1().takeIf { it >= 0 } ?: 0L,
                                    playlistMode = playbackManager.playlistMode,
                                )
                            } catch (e: x_2) {
                                setPlaylist(
                                    trackList = tracks,
                                    track = track,
                                    id = mediaId,
                                    intent = 0L,
                                    playlistMode = playbackManager.playlistMode,
                                )
                            }
                        }
                    }
                }

                // These four steps run for both codes even when no queue was rebuilt.
                playbackManager.prepareAll()
                updateCompactState()
                playbackManager.stopLoading()
                ioScopeHolder.value.handleMissingAudioFile()
            }

            if (error.a == 2001 || error.a == 2002) {
                // A connection failure or timeout opens a dialog with the internet issues title
                // and no wasShownKey.
                val viewModel =
                    subscription.value
                viewModel.show(
                    data = DialogData(
                        title = R.string.internet_issues_title,
                        wasShownKey = null,
                    ), response = null
                )

                val vibrator = sessionDependencyHolder.value.vibrator.value
                // Skipped when the holder has no vibrator or the device reports that it cannot
                // vibrate.
                if (vibrator != null && vibrator.hasVibrator()) {
                    // The waveform starts with no delay, vibrates 40 ms, pauses 40 ms, then
                    // vibrates 70 ms; the repeat index -1 plays it only once.
                    vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0L, 40L, 40L, 70L), -1))
                }
            }

            // Runs after every error whatever its code, passing the active player's A0() value to
            // exoPlayer's n0 when isCurrentPlayer() is false.
            if (!isCurrentPlayer()) {
                (exoPlayer as a0_2).n0(playbackManager.player.A0())
            }
        }
    }
}
