/*
 * Wraps one lazily built ExoPlayer that holds a single media item at a time. Each playback method
 * goes through getPlayer, so a call after release builds a fresh player. play loads an item only
 * for a new URI, which it records in currentUri, and pushes true into playbackState.
 */
package app.player

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class VideoPlayer(private val context: Context) {
    val playbackState: fx.b_2<Boolean> = fx.b_2.createDefault(false)
    /**
     * Null after reset or release, so the next play loads even the same URI again.
     */
    var currentUri:Uri? = null
    private var player: ExoPlayer? = null
    private val playerListener = PlayerListener(this)

    fun getPlayer(): ExoPlayer {
        if (player == null){
            val loadControlConfig = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build()
            val trackMaxByte = hashMapOf(
                t8.k_2.c.a to 144179200

            )
            val bufferConfig = s8.g_2(
                g9.e_2(),
                1000,
                1000*50,
                1000*50,
                1000,
                1000,
                1000*2,
                1000,
                true,
                trackMaxByte)
            player = ExoPlayer.Builder(context.applicationContext).apply {
                setLoadControl(bufferConfig)
            }.build().apply {
                setRepeatMode(Player.REPEAT_MODE_OFF)
                setAudioAttributes(loadControlConfig, true)
                // Pauses playback when output becomes noisy, such as when headphones are
                // unplugged.
                setHandleAudioBecomingNoisy(true)
                addListener(playerListener)
            }
        }
        return player!!
    }

    fun release() {
        try {
            // Each step goes through getPlayer, so releasing an unbuilt player first builds one.
            getPlayer().clearMediaItems()
            getPlayer().stop()
            currentUri = null
            (getPlayer()).removeListener(playerListener)
            getPlayer().release()
        } finally {
            // Runs even if a teardown step throws, so the next getPlayer call builds a new player.
            player = null
        }
    }



    fun pause() {
        // Does nothing when no media item is loaded; otherwise it keeps the item prepared and
        // pauses playback.
        getPlayer()
            .currentMediaItem
            ?.let {
                getPlayer().prepare()
                getPlayer().setPlayWhenReady(false)
            }
    }

    /**
     * Keeps the item and currentUri, so a later play with the same URI only sets the volume and
     * does not restart playback.
     */
    fun stop() {
        getPlayer()
            .currentMediaItem
            ?.let {
                getPlayer().stop()
            }
    }

    /**
     * Loads only a non-null URI that differs from currentUri. For example, playing the same URI
     * twice starts it once, and the second call just sets the volume, as a null URI does.
     */
    fun play(uri: Uri?, volume: Float) {
        if (currentUri != uri &&  uri != null) {
            getPlayer().setMediaItem(MediaItem.fromUri(uri))
            getPlayer().prepare()
            getPlayer().setPlayWhenReady(true)
            currentUri = uri
            playbackState.onNext(true)
        }
        getPlayer().setVolume(volume)
    }

    fun setRepeatMode(mode: RepeatMode) {
        getPlayer().setRepeatMode(
            when(mode) {
                RepeatMode.NONE -> Player.REPEAT_MODE_OFF
                RepeatMode.ONE -> Player.REPEAT_MODE_ONE
                RepeatMode.ALL -> Player.REPEAT_MODE_ALL
            }
        )
    }

    fun reset() {
        getPlayer()
            .currentMediaItem
            ?.let {
                getPlayer().clearMediaItems()
                getPlayer().stop()
            }
        // Cleared even when nothing is loaded, so the next play reloads any non-null URI.
        currentUri = null
    }

    /**
     * distinctUntilChanged drops repeated values, so consecutive true pushes from play reach
     * subscribers once.
     */
    fun observePlaybackState() = playbackState
        .h()
        .I(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .C(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .distinctUntilChanged()
}
