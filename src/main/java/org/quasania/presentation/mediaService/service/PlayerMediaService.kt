/*
 * Runs a Media3 session service whose session player is a PlaybackManager, which is built from a
 * local ExoPlayer and a cast player that may be absent. onCreate builds the session around that
 * manager, and doing so forces the lazy players into existence. It also installs the notification
 * provider and the session extras. setPlaylist turns incoming MediaItems into media sources,
 * either merged into groups or one per item, and hands them to the manager. It stores the grouping
 * in groupedPlaylist, which updateCompactState later reads. Teardown from onDestroy, onTaskRemoved
 * and onTimeout goes through releaseResources, whose released flag keeps a completed release from
 * running a second time.
 */
package org.quasania.presentation.mediaService.service

import analytics.AnalyticsTracker
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.media3.cast.CastPlayer
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.ClippingMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import audiofocus.AudioFocusHolder
import c9.r1_2
import com.google.android.gms.cast.framework.CastContext
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import loader.MediaSourceFactoryHolder
import logging.AppLog
import lw.c_2
import mediaservice.PlaybackCounter
import mediaservice.PlayerListener
import mediaservice.SessionCallback
import notification.PlayerNotificationProvider
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.quasania.android.R
import org.quasania.presentation.mediaService.extensions.MediaMetadataExtras
import playback.ClipRange
import playback.PlaybackManager
import playback.TrackInfo
import playback.TrackType
import playlist.Chapter
import playlist.GroupedPlaylist
import playlist.adjacentTitle
import playlist.extrasJson
import playlist.flushGroup
import playlist.isHls
import playlist.toProgressiveMediaSource
import tracks.isSilent

/**
 * Holds the players, the session and the playlist state that the listener, the callback and the
 * notification provider receive through `this`.
 */
@OptIn(UnstableApi::class)
class PlayerMediaService : MediaSessionService() {
    companion object {
        const val INITIAL_INDEX = 0

        fun isCurrentPlayer(service: PlayerMediaService): Boolean {
            // Bound state counts as current without any check; otherwise this is true only while
            // the manager's active player is the cast player.
            val whichPlayer = if (!service.playerBound) service.playbackManager.currentPlayer == service.castPlayer else true
            return whichPlayer
        }

        // Placeholder item that keeps a single-window playlist from ending on its only window
        fun createPaddingMediaItem(): MediaItem =
            MediaItem.Builder()
                .setMediaId("single-window-loader-padding")
                .build()
    }

    val analyticsTracker: AnalyticsTracker by inject()
    val playbackCounter: PlaybackCounter by inject()
    val audioFocusHolder: AudioFocusHolder by inject()

    /**
     * Any exception from obtaining the shared cast context leaves this null, so a device without
     * casting support still gets a working service.
     */
    val castPlayer: CastPlayer? by lazy {
        runCatching { CastPlayer(CastContext.getSharedInstance(this)) }.getOrNull()
    }

    var pendingMediaItems: List<MediaItem> = emptyList()

    val audioAttributes: AudioAttributes =
        AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()

    val playerListener = PlayerListener(this)
    val mediaSourceFactoryHolder = MediaSourceFactoryHolder()

    /**
     * The shared playerListener is attached here; releaseResources detaches it before releasing
     * this player.
     */
    val backupPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this)
            .setAudioAttributes(audioAttributes, true)
            .build()
            .apply { addListener(playerListener) }
    }

    /**
     * The first access forces exoPlayer and castPlayer to be built, because both are passed as
     * Koin parameters; onCreate triggers this through MediaSession.Builder.
     */
    val playbackManager: PlaybackManager by lazy {
        get<PlaybackManager> { parametersOf(exoPlayer, castPlayer) }
    }

    val exoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(this)
            .setAudioAttributes(audioAttributes, true)
            .build()
    }

    val dataSourceFactory: DataSource.Factory by lazy { DefaultDataSource.Factory(this) }

    /**
     * The COMPACT_VIEW_INDEX extras ask for slots 3 and 4 in the compact notification view for
     * rewind and forward.
     */
    val customCommandButtons: List<CommandButton> =
        listOf(
            CommandButton.Builder()
                .setSessionCommand(SessionCommand("SeekBackward", Bundle()))
                .setEnabled(true)
                .setIconResId(R.drawable.ic_player_rewind)
                .setExtras(Bundle().apply { putInt("androidx.media3.session.command.COMPACT_VIEW_INDEX", 3) })
                .setDisplayName("SeekBackward")
                .build(),
            CommandButton.Builder()
                .setSessionCommand(SessionCommand("SeekForward", Bundle()))
                .setEnabled(true)
                .setIconResId(R.drawable.ic_player_forward)
                .setDisplayName("SeekForward")
                .setExtras(Bundle().apply { putInt("androidx.media3.session.command.COMPACT_VIEW_INDEX", 4) })
                .build(),
        )

    /**
     * Set only after every step of releaseResources has succeeded, so a release that throws
     * partway leaves it false and a later call starts again from the top.
     */
    var released = false
    var playerBound = false
    var activeTask: io.reactivex.rxjava3.disposables.Disposable? = null
    var pendingTask: io.reactivex.rxjava3.disposables.Disposable? = null
    var pendingIndex: Int? = null
    lateinit var mediaSession: MediaSession
    var groupedPlaylist: GroupedPlaylist? = null
    var currentMediaId: String? = null
    var currentTrack: TrackInfo? = null

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        // Session player is the playbackManager given to the builder in onCreate; this method must
        // not run before onCreate has assigned mediaSession.
        val mediaSession = mediaSession
        // The released state of a session is only reachable through reflection
        val result =
            try {
                MediaSession::class.java.getDeclaredMethod("b").run {
                    isAccessible = true
                    invoke(mediaSession) as Boolean
                }
            } catch (e: Exception) {
                AppLog.warn("Couldn't check if it's released", e)
                false
            }
        // Returning null refuses the controller's connection.
        return if (result) null else mediaSession
    }

    override fun onCreate() {
        AppLog.debug("Media 3 -> Player Media Service onCreate()")
        super.onCreate()

        // Null when no package manager or no launch intent exists; the session then has no session
        // activity, and the notification provider receives null.
        val sessionActivityPendingIntent =
            packageManager?.run {
                PendingIntent.getActivity(
                    this@PlayerMediaService,
                    0,
                    getLaunchIntentForPackage(packageName) ?: return@run null,
                    PendingIntent.FLAG_IMMUTABLE,
                )
            }

        // The playbackManager is the first access here, which builds exoPlayer, castPlayer and the
        // manager itself.
        val mediaSession =
            MediaSession.Builder(this, playbackManager)
                .setId(packageName)
                .setCallback(SessionCallback(this))
                .apply { if (sessionActivityPendingIntent != null) setSessionActivity(sessionActivityPendingIntent) }
                .build()
        this.mediaSession = mediaSession
        // Keep the skip slots reserved in the system media controls
        val allowPlayWhenBackgroundedExtras =
            Bundle().apply {
                // These are platform media-session extras that keep the previous and next slots in
                // system controls even when those actions are not currently available.
                putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_PREVIOUS", true)
                putBoolean("android.media.playback.ALWAYS_RESERVE_SPACE_FOR.ACTION_SKIP_TO_NEXT", true)
            }
        this.mediaSession.setSessionExtras(allowPlayWhenBackgroundedExtras)
        val notificationProvider = PlayerNotificationProvider(this, sessionActivityPendingIntent)

        setMediaNotificationProvider(notificationProvider)
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        // Any exception from the base start handling is logged and swallowed, and the service
        // still asks to be restarted as sticky.
        try {
            super.onStartCommand(intent, flags, startId)
        } catch (ex: Exception) {
            AppLog.warn("onStartCommand crashed", ex)
        }
        return Service.START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // The counter is reset before anything else, so it is cleared even if a later release step
        // fails.
        playbackCounter.reset()
        super.onTaskRemoved(rootIntent)
        // Resources are released before pauseAllPlayersAndStopSelf, so that call then acts on
        // players that have already been stopped and released.
        releaseResources()
        pauseAllPlayersAndStopSelf()
    }

    override fun onTimeout(
        startId: Int,
        fgsType: Int,
    ) {
        // This is the same teardown as onTaskRemoved, minus the counter reset.
        super.onTimeout(startId, fgsType)
        releaseResources()
        pauseAllPlayersAndStopSelf()
    }

    fun releaseSession() {
        val mediaSession = mediaSession
        // The session is released first; its player is then released only when it is not idle.
        mediaSession.release()
        try {
            if (mediaSession.player.playbackState != Player.STATE_IDLE) {
                mediaSession.player.apply {
                    removeListener(playerListener)
                    release()
                }
            }
        } catch (e: Exception) {
            AppLog.error(e)
        }
    }

    fun releaseResources() {
        val playerListener = playerListener
        try {
            if (released) {
                return
            }
            // Playback is stopped and the queues are cleared before the players are released, so
            // the manager never drives a released player.
            stopPlayback()
            backupPlayer.apply {
                removeListener(playerListener)
                release()
            }
            exoPlayer.release()
            castPlayer?.removeListener(playerListener)
            castPlayer?.release()
            // A pending activeTask is handed to c_2.a before the session is released.
            activeTask?.let { c_2.a(it) }
            releaseSession()
            released = true
        } catch (e: Exception) {
            AppLog.error(e)
        }
    }

    fun stopPlayback() {
        // The local player is stopped and emptied first; the manager is stopped and cleared
        // afterwards.
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        playbackManager.resetQueue()
        // The cast check runs before playbackManager.stop, while the current player still reflects
        // the cast state.
        if (playbackManager.currentPlayer == castPlayer) analyticsTracker.trackCastStopped()
        audioFocusHolder.abandonFocus(false)
        playbackManager.stop()
        playbackManager.clearMediaItems()
        // Clearing this makes updateCompactState fall back to the current item's own metadata.
        groupedPlaylist = null
    }

    fun setPlaylist(
        mediaItems: ArrayList<MediaItem>,
        currentTrackMetadata: TrackInfo,
        mediaId: String?,
        positionMs: Long,
        playWhenReady: Boolean,
    ) {
        // Grouped tracks are merged into one concatenated source per group with chapters;
        // otherwise each item becomes its own source.
        val isGrouped = currentTrackMetadata.isGrouped

        if (isGrouped) {
            val dataSourceFactory = dataSourceFactory
            // Silent items between two items of the same title are dropped
            val playableItems =
                mediaItems.filterIndexed { index, item ->
                    val name = item.mediaMetadata.decodeMetadata()?.type ?: "Track"
                    // Example: in A, silent, A the silent item is dropped because the titles
                    // before and after match; in A, silent, B, or when no title comes before it,
                    // the item stays.
                    if (TrackType.fromValue(name).isSilent()) {
                        val before = adjacentTitle(mediaItems, index, -1)
                        val after = adjacentTitle(mediaItems, index, 1)
                        before.isEmpty() || before != after
                    } else {
                        true
                    }
                }

            // These Ref holders are passed to flushGroup so it can read the group built so far,
            // before the next lines replace it.
            val groupSources = ArrayList<MediaSource>()
            val groupMetadata = ArrayList<playlist.TrackGroup>()
            val groupBuilder = Ref.ObjectRef<ConcatenatingMediaSource2.Builder>()
            val currentGroupTrack = Ref.ObjectRef<MediaItem>()
            val currentGroupName = Ref.ObjectRef<String>()
            val currentChapters = Ref.ObjectRef<MutableList<Chapter>>()

            for (mediaItem in playableItems) {
                val clippingConfiguration = mediaItem.clippingConfiguration
                val metadata = mediaItem.mediaMetadata.decodeMetadata()
                val groupName = metadata?.groupId ?: ""
                var resolvedSource: MediaSource =
                    if (mediaItem.isHls()) {
                        // HLS items get an HLS source, and all others get a progressive source on
                        // the same data source factory.
                        HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                    } else {
                        mediaItem.toProgressiveMediaSource(dataSourceFactory)
                    }
                // ClippingMediaSource takes microseconds, so the millisecond clip bounds are
                // converted; for example, 1500 ms becomes 1500000 µs.
                if (clippingConfiguration != MediaItem.ClippingConfiguration.UNSET) {
                    resolvedSource =
                        ClippingMediaSource(
                            resolvedSource,
                            TimeUnit.MILLISECONDS.toMicros(clippingConfiguration.startPositionMs),
                            TimeUnit.MILLISECONDS.toMicros(clippingConfiguration.endPositionMs),
                        )
                }
                // Example: a clip from 10000 to 25000 gives 15000 ms; an open or end-of-source
                // clip falls back to the metadata duration, which becomes 0 when missing; negative
                // results clamp to 0.
                val resolvedDuration =
                    if (clippingConfiguration != MediaItem.ClippingConfiguration.UNSET &&
                        clippingConfiguration.startPositionMs != C.TIME_UNSET &&
                        clippingConfiguration.endPositionMs != C.TIME_UNSET &&
                        clippingConfiguration.endPositionMs != C.TIME_END_OF_SOURCE
                    ) {
                        (clippingConfiguration.endPositionMs - clippingConfiguration.startPositionMs).coerceAtLeast(0L)
                    } else {
                        (metadata?.durationMs ?: 0L).coerceAtLeast(0L)
                    }

                // An empty groupId always starts a new group, so the ids g1, g1, "", "", g2 yield
                // four groups: [g1 g1], [""], [""], [g2]; a repeated id that is not adjacent also
                // starts a new group.
                if (groupName.isEmpty() || groupName != currentGroupName.element) {
                    flushGroup(groupBuilder, currentGroupTrack, currentChapters, groupSources, groupMetadata, currentGroupName)
                    groupBuilder.element = ConcatenatingMediaSource2.Builder()
                    currentGroupTrack.element = mediaItem
                    currentGroupName.element = groupName
                    currentChapters.element = ArrayList()
                }

                // Each chapter records the same duration as its source inside the group, and the
                // ids and types default to "0" and "Track" when extras are missing.
                groupBuilder.element!!.add(resolvedSource, resolvedDuration)
                currentChapters.element!!.add(
                    Chapter(
                        resolvedDuration,
                        metadata?.id ?: "0",
                        metadata?.type ?: "Track",
                    ),
                )
            }
            // This final flush hands over the last open group, which no later group change would
            // otherwise flush.
            flushGroup(groupBuilder, currentGroupTrack, currentChapters, groupSources, groupMetadata, currentGroupName)
            val playlistMetadata = GroupedPlaylist(groupSources, groupMetadata)
            groupedPlaylist = playlistMetadata
            // resolvePosition on the built playlist turns the requested mediaId and flat position
            // into the index and position passed to the manager.
            val playerPosition = playlistMetadata.resolvePosition(positionMs, mediaId)
            val expandedIndex = playerPosition.component1()
            val expandedPositionMs = playerPosition.component2()
            val groupConcatenatedSources = groupSources.toMutableList()
            val groupedMediaItems = groupMetadata.map { it.mediaItem }.toMutableList()
            // The padding goes into both lists, so sources and grouped items stay aligned by
            // index.
            if (playlistMetadata.sources.size == 1 && playlistMetadata.groups.size == 1) {
                val paddingSource = r1_2(r1_2.k.a().a()).apply { s(createPaddingMediaItem()) }
                groupConcatenatedSources.add(paddingSource)
                groupedMediaItems.add(createPaddingMediaItem())
            }
            // The unfiltered mediaItems list is passed, while the sources and grouped items come
            // from the filtered, merged list.
            playbackManager.setMediaSources(
                groupConcatenatedSources,
                mediaItems.toMutableList(),
                groupedMediaItems,
                expandedIndex,
                expandedPositionMs,
                playWhenReady,
            )
        } else {
            groupedPlaylist = null
            val dataSourceFactory = dataSourceFactory
            val concatenatedSources =
                mediaItems.mapIndexed { index, mediaItem ->
                    val metadata = mediaItem.mediaMetadata
                    val itemId = metadata.decodeMetadata()?.id ?: "0"

                    // This decodes the metadata again on each call; missing extras give Uri.EMPTY.
                    fun itemUri(): Uri = metadata.decodeMetadata()?.let { Uri.parse(it.url) } ?: Uri.EMPTY

                    // Lookup order: the current track if its id and uri match; then the track at
                    // the same index; then the first track anywhere in the list that matches by id
                    // and uri. With no match, the item plays unclipped.
                    val clipRange: ClipRange? =
                        if (itemId == currentTrackMetadata.id && itemUri() == currentTrackMetadata.uri) {
                            currentTrackMetadata.clipRange
                        } else {
                            val indexedTrack = currentTrackMetadata.tracks.getOrNull(index)
                            if (indexedTrack != null && indexedTrack.id == itemId && itemUri() == indexedTrack.uri) {
                                indexedTrack.clipRange
                            } else {
                                val matchingTrack =
                                    if (itemId == currentTrackMetadata.id && itemUri() == currentTrackMetadata.uri) {
                                        currentTrackMetadata
                                    } else {
                                        currentTrackMetadata.tracks.firstOrNull { it.id == itemId && itemUri() == it.uri }
                                    }
                                matchingTrack?.clipRange
                            }
                        }
                    val resolvedSource: MediaSource =
                        if (mediaItem.isHls()) {
                            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                        } else {
                            mediaItem.toProgressiveMediaSource(dataSourceFactory)
                        }
                    if (clipRange != null) {
                        ClippingMediaSource(
                            resolvedSource,
                            TimeUnit.MILLISECONDS.toMicros(clipRange.startMs),
                            TimeUnit.MILLISECONDS.toMicros(clipRange.endMs),
                        )
                    } else {
                        resolvedSource
                    }
                }

            // Example: ids [a, b, c] with mediaId c give 2, while an unknown or null mediaId gives
            // 0.
            val mappedIndex =
                mediaItems.indexOfFirst {
                    it.mediaId == mediaId
                }.takeIf { it >= 0 } ?: 0

            // Flat playback passes the same item list both as the full list and as the playing
            // list, and the position passes through unchanged.
            playbackManager.setMediaSources(
                concatenatedSources,
                mediaItems.toMutableList(),
                mediaItems.toMutableList(),
                mappedIndex,
                positionMs,
                playWhenReady,
            )
        }
    }

    fun updateCompactState() {
        val manager = playbackManager
        manager.setCompactMode(
            if (playbackManager.currentPlayer == castPlayer || playbackManager.isCompactLocked) {
                false
            } else {
                val mediaIndex = playbackManager.currentPlayer.currentMediaItemIndex
                when {
                    mediaIndex < 0 -> false
                    else -> {
                        // The current index is read as a group index; a missing playlist or an
                        // index past the groups falls through to the per-item check.
                        val chapters =
                            groupedPlaylist?.groups
                                ?.getOrNull(mediaIndex)
                                ?.chapters
                        when (chapters) {
                            null -> {
                                val mediaMetadata = playbackManager.currentPlayer.currentMediaItem?.mediaMetadata
                                when (mediaMetadata) {
                                    // Without a current item, compact mode is off; an item without
                                    // extras counts as a non-silent "Track" and turns compact mode
                                    // on.
                                    null -> false
                                    else ->
                                        !TrackType.fromValue(
                                            mediaMetadata.decodeMetadata()?.type ?: "Track",
                                        ).isSilent()
                                }
                            }

                            else ->
                                chapters.any {
                                    // Example: a group whose chapters are all silent turns compact
                                    // mode off, while a single non-silent chapter turns it on.
                                    !TrackType.fromValue(it.type).isSilent()
                                }
                        }
                    }
                }
            },
        )
    }

    /**
     * Returns null when the extras bundle or its JSON string is absent; otherwise the string is
     * parsed with the MediaMetadataExtras serializer.
     */
    private fun MediaMetadata.decodeMetadata(): MediaMetadataExtras? =
        extras?.getString("org.quasania.android.EXTRAS")?.let {
            extrasJson.c(it, MediaMetadataExtras.serializer()) as MediaMetadataExtras
        }
}
