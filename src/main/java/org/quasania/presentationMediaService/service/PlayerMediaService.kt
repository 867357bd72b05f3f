/*
 * Runs the media3 session service behind playback, building a session around a PlayerWrapper that
 * joins a main ExoPlayer, a second ExoPlayer that buffers without taking audio focus, and a Cast
 * player when one can be made. The players, wrapper, audio focus manager, task handler and session
 * controller are all created lazily on first read, so touching a getter can build the object.
 * onCreate must run first, since it assigns the lateinit mediaSession that onGetSession and
 * releaseResources read. onDestroy, onTaskRemoved and onTimeout all funnel into releaseResources,
 * which stops the players and releases everything once.
 */
package org.quasania.presentationMediaService.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.media3.cast.CastPlayer
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import com.google.android.gms.cast.framework.CastContext
import playback.PlayerWrapper
import playback.PlayerListenerHolder
import mediaservice.PlayerListener
import mediaservice.ServiceListener
import mediaservice.SessionCallback
import mediaservice.TaskHandler
import audiofocus.AudioFocusManager
import cache.CacheUtils
import cache.PlayerCache
import helpers.ServiceHelper
import sessioncontrol.SessionController
import logging.AppLog
import org.quasania.presentationMediaService.R

@UnstableApi
class PlayerMediaService : MediaSessionService() {

    private lateinit var mediaSession: MediaSession
    /**
     * Becomes true only after the whole release sequence completes, so releaseResources does its
     * work at most once after a success.
     */
    private var released = false

    // Yields null when the Cast context can't be obtained
    private val lazyCastPlayer = lazy {
        try {
            CastPlayer(CastContext.getSharedInstance(this))
        } catch (exception: Exception) {
            null
        }
    }
    private val lazyAudioFocus = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        AudioFocusManager(primaryPlayer)
    }

    private val lazyTaskHandler = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskHandler(primaryPlayer) }
    private val lazySessionHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SessionController(this)
    }

    /**
     * The third slot falls back to the main ExoPlayer when no Cast player is available, so the
     * wrapper always gets a non-null player there; reading castPlayer here is what first tries to
     * obtain the Cast context.
     */
    private val lazyPlayerWrapper = lazy {
        if (castPlayer == null) {
            PlayerWrapper(primaryPlayer, secondaryPlayer, primaryPlayer)
        } else {
            PlayerWrapper(primaryPlayer, secondaryPlayer, castPlayer!!)
        }
    }

    private var playerCache: PlayerCache? = null

    private lateinit var serviceHelper: ServiceHelper

    private var emptyCommands: List<CommandButton> = emptyList()
    /**
     * Shared by both ExoPlayers: media usage with the music content type.
     */
    private val audioAttributes = AudioAttributes
        .Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
        .build()

    private val playerListener: PlayerListener = PlayerListener(this)

    private val trackSelectionFactory = AdaptiveTrackSelection.Factory()
    private val lazyBackgroundPlayer = lazy {
        createBackgroundPlayer()
    }

    private val lazyExoPlayer = lazy {
        createExoPlayer()
    }

    private val primaryPlayer: ExoPlayer
        get() {
            return lazyExoPlayer.value
        }

    private val secondaryPlayer: ExoPlayer
        get() {
            return lazyBackgroundPlayer.value
        }

    private val castPlayer: CastPlayer?
        get() {
            return lazyCastPlayer.value
        }

    private val playerWrapper: PlayerWrapper
        get() {
            return lazyPlayerWrapper.value
        }

    private val sessionController: SessionController
        get() {
            return lazySessionHolder.value
        }

    /**
     * Minimum and maximum buffer are both Int.MAX_VALUE, so this player keeps loading ahead
     * without a time cap, while the thresholds for starting playback stay at their defaults.
     * Passing false for audio focus means this player never requests focus itself, leaving that to
     * the main player.
     */
    private fun createBackgroundPlayer(): ExoPlayer {
        return ExoPlayer.Builder(this)
            .setLoadControl(
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        Int.MAX_VALUE,
                        Int.MAX_VALUE,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                    ).build()
            )
            .setTrackSelector(DefaultTrackSelector(this, trackSelectionFactory))
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(dataSourceFactory)
            )
            .setHandleAudioBecomingNoisy(true)
            .setAudioAttributes(audioAttributes, false)
            .build()
    }

    private var playerListenerHolder: PlayerListenerHolder? = null

    private val lazyDataSourceFactory = lazy {
        DefaultDataSource.Factory(this)
    }

    private val dataSourceFactory: DefaultDataSource.Factory
        get() {
            return lazyDataSourceFactory.value
        }

    /**
     * Main player with default buffering; passing true lets ExoPlayer request and react to audio
     * focus itself, and it pauses when audio becomes noisy, such as when headphones are unplugged.
     */
    private fun createExoPlayer(): ExoPlayer {
        return ExoPlayer.Builder(this)
            .setTrackSelector(DefaultTrackSelector(this, trackSelectionFactory))
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(dataSourceFactory)
            )
            .setHandleAudioBecomingNoisy(true)
            .setAudioAttributes(audioAttributes, true)
            .build()
    }

    override fun onCreate() {
        AppLog.info("Media 3 -> Player Media Service onCreate()")
        super.onCreate()

        // Null when the package has no launch activity; the session is then built without a
        // session activity.
        val sessionIntent =
            packageManager?.getLaunchIntentForPackage(packageName)
                ?.let {
                    PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE)
                }

        // Reading playerWrapper here means building the session creates both ExoPlayers and tries
        // to obtain the Cast player.
        val builder = androidx.media3.session.MediaSession.Builder(this, playerWrapper)
            .setId(packageName)
            .setCallback(SessionCallback(this))

        sessionIntent?.let {
            builder.setSessionActivity(it)
        }

        mediaSession = builder.build()
        val sessionExtras = Bundle()
        // These extras ask controllers to keep the previous and next slots reserved even when
        // those actions are unavailable.
        sessionExtras.putBoolean(
            "android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS",
            true
        )
        sessionExtras.putBoolean(
            "android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT",
            true
        )
        mediaSession.setSessionExtras(sessionExtras)
        // ServiceListener receives the same pending intent, which may be null.
        setListener(ServiceListener(this, sessionIntent))
    }

    /**
     * Release order is: stop and clear playback, detach the listener and release the main player,
     * then the Cast player, the second player, the cache and finally the session. An exception
     * outside the inner session block is logged and leaves released false, so a later call repeats
     * the sequence.
     */
    fun releaseResources() {
        val listener = playerListener
        try {
            if (released) {
                return
            } else {
                stopPlayers()
                // If the main player was never built, this read creates it only to release it.
                primaryPlayer.apply {
                    removeListener(listener)
                    release()
                }

                castPlayer?.removeListener(listener)
                castPlayer?.release()

                secondaryPlayer.release()

                playerCache?.let { CacheUtils.release(it) }

                mediaSession.apply {

                    // Failures while releasing the session are logged without aborting, so
                    // released is still set afterwards.
                    try {
                        release()

                        // The session's player is released again only when it isn't idle.
                        if (player.playbackState != Player.STATE_IDLE) {
                            player.removeListener(listener)
                            player.release()
                        }
                    } catch (throwable: Exception) {
                        AppLog.error(throwable)
                    }
                }
                released = true
            }
        } catch (throwable: Exception) {
            AppLog.error(throwable)
        }
    }

    /**
     * Pauses before stopping and resets the session controller only when the wrapper's active
     * player is the Cast player. Audio focus handling is disabled before the wrapper is stopped
     * and cleared, and the second player is stopped and cleared on its own as well. The first call
     * also creates the audio focus manager if nothing has read it yet.
     */
    internal fun stopPlayers() {
        playerWrapper.pause()
        if (playerWrapper.player == castPlayer) {
            sessionController.reset()
        }
        lazyAudioFocus.value.setEnabled(false)
        playerWrapper.stop()
        playerWrapper.clearMediaItems()
        secondaryPlayer.stop()
        secondaryPlayer.clearMediaItems()
    }

    override fun onDestroy() {
        releaseResources()

        super.onDestroy()
    }

    /**
     * Controllers get the session only while it isn't released; if the reflective lookup fails,
     * the session is treated as live and returned.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        // MediaSession.isReleased isn't public, so it is looked up and invoked through reflection
        val isReleased =
            try {
                MediaSession::class.java
                    .getDeclaredMethod("isReleased")
                    .also { it.isAccessible = true }
                    .invoke(mediaSession) as Boolean
            } catch (throwable: Exception) {
                AppLog.warn("Couldn't check if it's released", throwable)
                false
            }
        return if (!isReleased) mediaSession else null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return try {
            super.onStartCommand(intent, flags, startId)
        } catch (throwable: Exception) {
            // Falls back to START_STICKY when the base implementation throws
            AppLog.warn("onStartCommand crashed", throwable)
            START_STICKY
        }
    }

    /**
     * Pending tasks are cancelled before the base handling runs; resources are then released and
     * pauseAllPlayersAndStopSelf stops the service.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        lazyTaskHandler.value.cancelAll()
        super.onTaskRemoved(rootIntent)

        releaseResources()
        pauseAllPlayersAndStopSelf()
    }

    /**
     * Runs when a foreground service time limit is reached, with the same release-and-stop
     * sequence as task removal but without cancelling tasks.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)

        releaseResources()
        pauseAllPlayersAndStopSelf()
    }

    /**
     * Two custom session buttons, seek backward and seek forward; the compact view index extra
     * places them in compact notification slots 3 and 4.
     */
    private val commands: List<CommandButton> = listOf(
        CommandButton.Builder(CommandButton.ICON_UNDEFINED)
            .setSessionCommand(
                SessionCommand(
                    "SeekBackward",
                    Bundle()
                )
            )
            .setEnabled(true).setCustomIconResId(R.drawable.ic_replay_10)
            .setExtras(
                Bundle().apply {
                    putInt("androidx.media3.session.command.COMPACT_VIEW_INDEX", 3)
                }
            ).setDisplayName("SeekBackward").build(),
        CommandButton.Builder(CommandButton.ICON_UNDEFINED)
            .setSessionCommand(SessionCommand("SeekForward", Bundle())).setEnabled(true)
            .setCustomIconResId(R.drawable.ic_forward_10)
            .setDisplayName("SeekForward").setExtras(
                Bundle().apply {
                    putInt("androidx.media3.session.command.COMPACT_VIEW_INDEX", 4)
                }
            ).build()
    )

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
