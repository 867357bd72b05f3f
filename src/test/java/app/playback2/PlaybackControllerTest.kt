/*
 * Plays an item end to end under Robolectric. A real PlayerMediaService is created, and its binder
 * is registered with the shadow application so that binding to its component reaches this
 * instance. An item built on a silent WAV is then played through the app's PlaybackController. The
 * test polls the PlaybackService connection's state flow until the player reports STATE_READY,
 * then checks the current media id, playWhenReady and the duration the controller reports. Koin is
 * stopped after the test so that a later AppHost.start builds a new graph.
 */
package app.playback2

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import app.backgroundaudio3.AudioType
import app.backgroundaudio3.BackgroundAudioSettings
import app.backgroundaudio3.PlaybackMediaItem
import app.backgroundaudio3.PlaybackModel
import app.backgroundaudio3.PlaybackSettings
import app.playback.PlaybackService
import app.playback.PlaybackState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.quasania.android.host.silentWav
import org.quasania.android.main.player.service.PlayerMediaService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackControllerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anItemPlayedThroughTheControllerPlaysInTheMediaService() {
        AppHost.start()
        val application = RuntimeEnvironment.getApplication()
        val serviceController = Robolectric.buildService(PlayerMediaService::class.java).create()
        val component = ComponentName(application, PlayerMediaService::class.java)
        // Robolectric does not bind services by itself. Mapping the component to the binder
        // returned by onBind lets a bind to PlayerMediaService land on this service instance.
        shadowOf(application).setComponentNameAndServiceForBindService(
            component,
            serviceController.get().onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
        )

        val controller = GlobalContext.get().get<PlaybackController>()
        // The 500 ms duration given here is the value later read back through getPlaybackPosition.
        // The file URI points at a silent WAV so the player has real audio to load.
        val item = PlaybackMediaItem(
            "track-1", "Teacher", null, 500L, null, Uri.fromFile(silentWav()), null, emptyList(),
            AudioType.Track, "Silence", null, false, false,
        )
        // The first argument matches the item's id "track-1", and the repeat mode is off.
        val settings = PlaybackSettings(
            "track-1", 0L, BackgroundAudioSettings(false, 1f, 1f, emptyList(), 0, 0L, ""),
            true, true, false, Player.REPEAT_MODE_OFF, 1f, true, false, false,
        )
        controller.playItem(PlaybackModel(item, settings))

        val connection = GlobalContext.get().get<PlaybackService>()
        // The cast assumes the flow holds a PlaybackState. takeIf yields null until the state is
        // STATE_READY, which keeps waitFor polling.
        waitFor { (connection.playbackStateFlow.flow.value as PlaybackState).takeIf { it.playbackState == Player.STATE_READY } }
        // Once the state is ready, the connection is expected to hold a player, and the !! fails
        // the test otherwise.
        val player = connection.player!!
        assertEquals("track-1", player.currentMediaItem?.mediaId)
        assertTrue(player.playWhenReady)
        assertEquals(500L, controller.getPlaybackPosition().duration)

        // The connection is released before the service is destroyed, so nothing stays bound to
        // it.
        connection.release()
        serviceController.destroy()
    }

    /**
     * Polls up to 500 rounds. Each round advances the main looper by 10 ms so posted callbacks
     * run, checks the value, then sleeps 10 ms of real time for other threads. That gives roughly
     * 500 × 20 ms = 10 s before the AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
