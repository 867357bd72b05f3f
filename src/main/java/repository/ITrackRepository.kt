package repository

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import org.quasania.android.main.player.service.PlayerMediaService

/** The app's side of the player: its controller connected to PlayerMediaService. */
interface ITrackRepository {
    /** Releases the app's controller, so the service's session loses this client. */
    fun releasePlayer()
}

class TrackRepository(private val context: Context) : ITrackRepository {
    private var controllerFuture: ListenableFuture<MediaController>? = null

    /** The controller of the service's session, connected on first use. */
    fun player(): ListenableFuture<MediaController> =
        controllerFuture ?: MediaController.Builder(
            context,
            SessionToken(context, ComponentName(context, PlayerMediaService::class.java))
        ).buildAsync().also { controllerFuture = it }

    override fun releasePlayer() {
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
    }
}
