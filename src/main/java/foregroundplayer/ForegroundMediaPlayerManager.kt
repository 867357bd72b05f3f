package foregroundplayer

import android.media.MediaPlayer
import app.config.AppConfig
import app.content5.ContentType
import java.io.File

/**
 * Plays a short sound in the foreground while a settings sheet is open, such as a bell the user
 * picks: the sound's file under the app's files folder, once. A sound whose file is not on the
 * device is not played.
 */
class ForegroundMediaPlayerManager(private val fileDir: AppConfig) {
    private var player: MediaPlayer? = null
    private var paused = false

    fun playAudio(sound: ContentType?) {
        stop()
        val file = sound?.let { File(fileDir.directory, it.path) }?.takeIf { it.exists() } ?: return
        player = MediaPlayer().apply {
            setDataSource(file.path)
            setOnPreparedListener { it.start() }
            prepareAsync()
        }
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.let {
            it.pause()
            paused = true
        }
    }

    fun resume() {
        if (paused) player?.start()
        paused = false
    }

    fun stop() {
        player?.release()
        player = null
        paused = false
    }
}
