package app.playback

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import androidx.core.os.BundleCompat
import app.backgroundaudio3.PlaybackSettings
import app.events.EventDescriptor
import app.models.CastSessionManager
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's connection to the media service at [componentName]: a media controller of the
 * service's session, the items to play next, commands for the service, and the service's state
 * (playbackStateFlow: [PlaybackState]; eventFlow: [EventDescriptor] of the item now playing).
 */
class PlaybackService(
    private val context: Context,
    private val componentName: ComponentName,
    val castSessionManager: CastSessionManager,
) {
    /** Holds the latest value of one of the service's state streams. */
    class StateHolder(initial: Any) {
        val flow = MutableStateFlow(initial)
    }

    val scope: CoroutineScope = MainScope()

    val playbackStateFlow = StateHolder(PlaybackState())

    val eventFlow = StateHolder(EventDescriptor(MediaMetadata.EMPTY))

    /** The queue the next [play] hands to the service. */
    var mediaItems: List<MediaItem> = emptyList()

    /** The connected controller; null until the first [play] or [connect] has connected. */
    var controller: MediaController? = null
        private set

    val player: Player?
        get() = controller

    private var controllerFuture: ListenableFuture<MediaController>? = null

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            val mediaId = player.currentMediaItem?.mediaId
            playbackStateFlow.flow.value = PlaybackState(player.playbackState, player.isPlaying, mediaId)
            eventFlow.flow.value = EventDescriptor(player.mediaMetadata, mediaId)
        }
    }

    /** Connects to the service's session (starting the service) once, and gives the controller. */
    fun connect(): ListenableFuture<MediaController> =
        controllerFuture ?: MediaController.Builder(context, SessionToken(context, componentName))
            .buildAsync()
            .also { future ->
                controllerFuture = future
                future.addListener({
                    runCatching { future.get() }.getOrNull()?.let {
                        controller = it
                        it.addListener(listener)
                    }
                }, ContextCompat.getMainExecutor(context))
            }

    /** Plays [mediaItems] with the PlaybackSettings the bundle holds. */
    suspend fun play(bundle: Bundle) {
        val controller = awaitController()
        val settings = BundleCompat.getParcelable(bundle, "PlaybackSettings", PlaybackSettings::class.java)
        controller.setMediaItems(mediaItems, 0, settings?.position ?: 0L)
        if (settings != null) {
            controller.setPlaybackSpeed(settings.playbackSpeed.takeIf { it > 0f } ?: 1f)
            controller.repeatMode = settings.repeatMode
        }
        controller.playWhenReady = settings?.playWhenReady ?: true
        controller.prepare()
    }

    /** Sends the custom command [action] with [bundle] as its arguments to the service. */
    fun sendCommand(bundle: Bundle, action: String) {
        controller?.sendCustomCommand(SessionCommand(action, Bundle.EMPTY), bundle)
    }

    /** Drops the connection to the service. */
    fun release() {
        controller?.removeListener(listener)
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
        controller = null
    }

    private suspend fun awaitController(): MediaController {
        val future = connect()
        return suspendCancellableCoroutine { continuation ->
            future.addListener({
                runCatching { future.get() }
                    .onSuccess { continuation.resume(it) }
                    .onFailure { continuation.resumeWithException(it) }
            }, ContextCompat.getMainExecutor(context))
        }
    }
}
