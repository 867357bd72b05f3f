/*
 * Checks that PlayerMediaService can play a local file for the app's own controller under
 * Robolectric. The test creates the service and registers its binder for its component, so
 * TrackRepository's controller can bind to it. It then plays a generated silent WAV through the
 * MediaController and tears everything down. waitFor runs the main looper between polls, so the
 * controller can connect and the player can prepare. The last assertion checks that
 * AudioFocusManager is inactive once the player is released and the service is destroyed.
 */
package org.quasania.android.main.player.service

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService
import audio.AudioFocusManager
import java.io.File
import java.time.Duration
import java.io.RandomAccessFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.quasania.android.host.AppHost
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.ITrackRepository
import repository.TrackRepository

@RunWith(RobolectricTestRunner::class)
class PlayerMediaServiceTest {
    @After
    fun tearDown() {
        // Stops the global Koin context that the test reads through GlobalContext, so the next
        // test starts with no context.
        stopKoin()
    }

    @Test
    fun theServiceStartsAndPlaysALocalItemForTheAppsController() {
        AppHost.start()
        val application = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildService(PlayerMediaService::class.java).create()
        val service = controller.get()
        val component = ComponentName(application, PlayerMediaService::class.java)
        // Without this registration, Robolectric would not hand the service's binder to a
        // bindService call for this component, and the controller could not connect.
        shadowOf(application).setComponentNameAndServiceForBindService(
            component,
            service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component))
        )

        // The cast gives the test TrackRepository's player() and releasePlayer(), which it calls
        // directly.
        val repository = GlobalContext.get().get<ITrackRepository>() as TrackRepository
        val future = repository.player()
        // player() returns a future that completes only after the looper runs the connection, so
        // the test polls isDone and does not block on get().
        val player: MediaController = waitFor { future.takeIf { it.isDone }?.get() }
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(silentWav())))
        player.prepare()
        player.play()
        // STATE_READY comes only after the main looper has run the file's preparation, so waitFor
        // polls for it.
        waitFor { player.takeIf { it.playbackState == Player.STATE_READY } }
        assertTrue(player.playWhenReady)
        assertEquals(1, player.mediaItemCount)

        // The controller is released first and the service destroyed second, and only then is the
        // focus state read from the same Koin context.
        repository.releasePlayer()
        controller.destroy()
        assertFalse(GlobalContext.get().get<AudioFocusManager>().isActive)
    }

    /**
     * Polls value up to 500 times. Each round advances the main looper by 10 ms and sleeps 10 ms
     * of real time for other threads. Returns the first non-null result, or throws an
     * AssertionError after the last round.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Half a second of 16-bit mono silence as a WAV file. */
    private fun silentWav(): File {
        val file = File.createTempFile("silence", ".wav")
        val dataSize = 8000
        RandomAccessFile(file, "rw").use { out ->
            fun int(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
            fun short(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
            // The RIFF size counts the 36 header bytes after this field plus the data: 36 + 8000 =
            // 8036.
            out.writeBytes("RIFF"); int(36 + dataSize); out.writeBytes("WAVEfmt ")
            // The format chunk declares PCM with one channel, 8000 samples per second, 16000 bytes
            // per second, 2-byte frames and 16 bits, so the 8000 data bytes hold 4000 frames.
            int(16); short(1); short(1); int(8000); int(16000); short(2); short(16)
            // The zeroed data bytes are what make the audio silent.
            out.writeBytes("data"); int(dataSize); out.write(ByteArray(dataSize))
        }
        return file
    }
}
