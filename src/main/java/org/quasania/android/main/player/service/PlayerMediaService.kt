/*
 * Runs the app's Media3 session service: one ExoPlayer is wrapped in a SwitchablePlayer that the
 * session exposes, beside a separate local ExoPlayer and an optional Cast player. onCreate must
 * run first, because it assigns the lateinit mediaSession that onGetSession and releasePlayers
 * read. Controllers are granted the default commands plus two seek buttons and four app commands,
 * and onCustomCommand routes these to seeking or stopPlayback. Teardown goes through
 * releasePlayers, which stops playback before releasing each player once, guarded by the released
 * flag.
 */
package org.quasania.android.main.player.service

import tracking.AnalyticsTracker
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle

import androidx.media3.cast.CastPlayer
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

import audio.AudioFocusManager

import cast.CastBridge

import com.google.android.gms.cast.framework.CastContext
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import events.SessionEventListener

import app.log.Logger2 as AppLogger

import org.koin.android.ext.android.get
import org.quasania.android.R

import playback.SwitchablePlayer
import playback.TrackState

import repository.IPlaylistRepository
import repository.ITrackRepository

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Opts in to the Media3 APIs marked unstable that this class uses.
 */
@UnstableApi
class PlayerMediaService : MediaSessionService() {

  private var disposable: Disposable? = null
  private var secondaryDisposable: Disposable? = null
  private var sessionEventListener: SessionEventListener? = null

  private lateinit var mediaSession: MediaSession
  private var mediaItems: List<MediaItem>? = null
  private var trackState: TrackState? = null
  /**
   * Set only after releasePlayers finishes without an exception, so a teardown that failed part
   * way can be retried by a later call.
   */
  private var released = false

  /**
   * Koin lookups are deferred until first use; SYNCHRONIZED makes concurrent first accesses
   * resolve a single instance.
   */
  private val bridge: CastBridge by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<CastBridge>() }
  private val trackRepository: ITrackRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<ITrackRepository>() }
  private val playlistRepository: IPlaylistRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<IPlaylistRepository>() }
  private val audioFocusManager: AudioFocusManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<AudioFocusManager>() }
  private val analytics: AnalyticsTracker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { get<AnalyticsTracker>() }

  // Null when the Cast framework is not available on the device
  private val castPlayer: CastPlayer? by lazy {
    try {
      // Any exception from getSharedInstance or the constructor is swallowed, and lazy caches the
      // null result, so Cast setup is never retried.
      CastPlayer(CastContext.getSharedInstance(this))
    } catch (e: Exception) {
      null
    }
  }
  private var queue: List<MediaItem> = emptyList()
  private val audioAttributes = AudioAttributes.Builder()
    .setUsage(C.USAGE_MEDIA)
    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
    .build()
  /**
   * Overrides nothing; the same instance is added to exoPlayer and later removed from each player
   * by identity.
   */
  private val playerEventListener = object : Player.Listener {}
  private val trackSelectionFactory = AdaptiveTrackSelection.Factory()
  private val mediaSourceFactory by lazy { DefaultMediaSourceFactory(this) }
  private val renderersFactory by lazy { DefaultRenderersFactory(this) }
  /**
   * Built on first access; passing true lets Media3 request and react to audio focus for this
   * player.
   */
  private val exoPlayer: ExoPlayer by lazy {
    ExoPlayer.Builder(this, renderersFactory, mediaSourceFactory)
      .setTrackSelector(DefaultTrackSelector(this, trackSelectionFactory))
      .setAudioAttributes(audioAttributes, true)
      .build()
      .apply { addListener(playerEventListener) }
  }
  /**
   * The player handed to the MediaSession; it starts on exoPlayer, and stopPlayback compares its
   * currentPlayer with castPlayer.
   */
  private val sessionPlayer: SwitchablePlayer by lazy { SwitchablePlayer(exoPlayer) }
  /**
   * Second player with focus handling off (false), so it never requests audio focus; here it is
   * only stopped and released.
   */
  private val localPlayer: ExoPlayer by lazy {
    ExoPlayer.Builder(this)
      .setAudioAttributes(audioAttributes, false)
      .build()
  }
  private val notificationProvider by lazy { PlayerNotificationProvider(this) }

  private val customLayout: List<CommandButton>
  /**
   * Action names of the non-layout commands granted in onConnect; only PlayerDismissedByUser has a
   * handler in onCustomCommand.
   */
  private val playerCommands =
    listOf("PlayerDismissedByUser", "UpdateBackgroundAudio", "UpdateBackgroundAudioVolume", "ResetPlaybackVolume")

  /**
   * customLayout is a val, so both buttons are built here at construction; the list puts rewind
   * before forward.
   */
  init {
    val nextSessionCommand = SessionCommand("SeekForward", Bundle())
    val nextCommandButtonBuilder = CommandButton.Builder()
      .setSessionCommand(nextSessionCommand)
      .setEnabled(true)
      .setIconResId(R.drawable.ic_player_forward)
      .setDisplayName("SeekForward")
      .setExtras(Bundle().apply { putInt("androidx.media3.session.command.COMPACT_VIEW_INDEX", 4) })
      .build()

    val prevSessionCommand = SessionCommand("SeekBackward", Bundle())
    val prevCommandButtonBuilder = CommandButton.Builder()
      .setSessionCommand(prevSessionCommand)
      .setEnabled(true)
      .setIconResId(R.drawable.ic_player_rewind)
      .setDisplayName("SeekBackward")
      .setExtras(Bundle().apply { putInt("androidx.media3.session.command.COMPACT_VIEW_INDEX", 3) })
      .build()

    customLayout = listOf(prevCommandButtonBuilder, nextCommandButtonBuilder)
  }

  /**
   * Called from both onTaskRemoved and onDestroy; the second call returns at the released check.
   * If mediaSession was never assigned, reading it throws, the outer catch logs it and released
   * stays false.
   */
  fun releasePlayers() {
    try {
      if (released) {
        return
      }
      // Stopping first ends any Cast session and drops audio focus while the players are still
      // usable.
      stopPlayback()
      exoPlayer.removeListener(playerEventListener)
      exoPlayer.release()
      localPlayer.release()
      castPlayer?.removeListener(playerEventListener)
      castPlayer?.release()
      disposable?.dispose()
      val session = mediaSession
      try {
        session.release()
        // The session's own player has its listener removed and is released only when it is not
        // already idle.
        if (session.player.playbackState != Player.STATE_IDLE) {
          session.player.removeListener(playerEventListener)
          session.player.release()
        }
      } catch (e: Exception) {
        AppLogger.logException(e)
      }
      released = true
    } catch (e: Exception) {
      AppLogger.logException(e)
    }
  }

  /**
   * Pauses, ends a Cast session if the session player is on Cast, gives up focus, then stops and
   * empties both players. Reading castPlayer here creates it on first use; when it is null, the
   * comparison is false and no Cast session is ended.
   */
  fun stopPlayback() {
    sessionPlayer.pause()
    if (sessionPlayer.currentPlayer == castPlayer) {
      bridge.endCastSession()
    }
    audioFocusManager.setActive(false)
    sessionPlayer.stop()
    sessionPlayer.clearMediaItems()
    localPlayer.stop()
    localPlayer.clearMediaItems()
  }

  override fun onCreate() {
    AppLogger.debug("Media 3 -> Player Media Service onCreate()")
    super.onCreate()

    // The launch intent becomes the session activity, opened when the media notification is
    // tapped; without one, no session activity is set.
    val pm = packageManager
    val launch = pm?.getLaunchIntentForPackage(packageName)
    val pi = if (pm != null && launch != null) {
      PendingIntent.getActivity(
        this,
        0,
        launch,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
      )
    } else {
      null
    }

    mediaSession = MediaSession.Builder(this, sessionPlayer)
      .setId(packageName)
      .apply {
        setCallback(object : MediaSession.Callback {
          override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
          ): MediaSession.ConnectionResult {
            // Default commands plus the two layout commands and the four playerCommands entries;
            // custom commands outside this set are not granted to the controller.
            val sessionCommands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
              .apply { customLayout.forEach { button -> button.sessionCommand?.let { add(it) } } }
              // The commands the app's player (PlayerModeManager2) sends besides the layout's.
              .apply { playerCommands.forEach { add(SessionCommand(it, Bundle.EMPTY)) } }
              .build()
            return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
              .setAvailableSessionCommands(sessionCommands)
              .setCustomLayout(customLayout)
              .build()
          }

          override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
          ): ListenableFuture<SessionResult> {
            when (customCommand.customAction) {
              "SeekBackward" -> session.player.seekBack()
              "SeekForward" -> session.player.seekForward()
              "PlayerDismissedByUser" -> stopPlayback()
            }
            // Unknown actions, and the background audio commands (this service plays no
            // background audio), are ignored but still reported as success.
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
          }
        })
        if (pi != null) {
          setSessionActivity(pi)
        }
      }
      .build()

    // These extras ask system media UIs to keep the previous and next slots reserved even when
    // those actions are unavailable.
    val sessionExtras = Bundle().apply {
      putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
      putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
    }
    mediaSession.setSessionExtras(sessionExtras)
    // Media3 calls this when the system refuses to start the foreground service; a notification
    // built with the same launch intent, possibly null, is passed to startForegroundIfSafe
    // instead.
    setListener(object : MediaSessionService.Listener {
      override fun onForegroundServiceStartNotAllowedException() {
        startForegroundIfSafe(this@PlayerMediaService, notificationProvider.createNotification(pi))
      }
    })
  }

  override fun onDestroy() {
    // releasePlayers returns early if onTaskRemoved already released everything.
    releasePlayers()
    super.onDestroy()
  }

  /**
   * Returns null once the session has been released, so no controller binds to it. isReleased is
   * looked up by reflection; if that fails, the session is assumed live and returned.
   */
  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
    val session = mediaSession
    val released = try {
      val isReleasedMethod = MediaSession::class.java.getDeclaredMethod("isReleased")
      isReleasedMethod.isAccessible = true
      isReleasedMethod.invoke(session) as Boolean
    } catch (e: Exception) {
      AppLogger.error("Couldn't check if it's released", e)
      false
    }
    if (released) {
      return null
    }
    return session
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    return try {
      // Exceptions from the base handling are logged, and START_STICKY asks the system to recreate
      // the service if it is killed.
      super.onStartCommand(intent, flags, startId)
    } catch (e: Exception) {
      AppLogger.error("onStartCommand crashed", e)
      Service.START_STICKY
    }
  }

  /**
   * Runs when the app's task is removed: the repository's player is released first, then this
   * service's players, and stopSelf then leads to onDestroy.
   */
  override fun onTaskRemoved(rootIntent: Intent?) {
    trackRepository.releasePlayer()
    super.onTaskRemoved(rootIntent)
    releasePlayers()
    stopSelf()
  }
}
