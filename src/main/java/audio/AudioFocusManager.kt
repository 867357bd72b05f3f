/*
 * Requests and abandons audio focus for music playback and tracks whether focus is held, so a call
 * that repeats the current value does nothing.
 */
package audio

import android.content.Context
import android.media.AudioManager
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

/**
 * Holds the app's audio focus for the player service: setActive(true) requests focus for media
 * playback, setActive(false) gives it back.
 */
class AudioFocusManager(context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * The same request object is used both to request focus and to abandon it, because an abandon
     * must name the request that was made. Its listener ignores focus changes, so isActive does
     * not follow a loss of focus.
     */
    private val focusRequest = AudioFocusRequestCompat.Builder(AudioManagerCompat.AUDIOFOCUS_GAIN)
        .setAudioAttributes(
            AudioAttributesCompat.Builder()
                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                .setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
                .build()
        )
        .setOnAudioFocusChangeListener { }
        .build()

    var isActive = false
        private set

    fun setActive(active: Boolean) {
        if (active == isActive) return
        isActive = if (active) {
            // Focus counts as held only if the request is granted. A denied request leaves
            // isActive false, so the next setActive(true) asks again.
            AudioManagerCompat.requestAudioFocus(audioManager, focusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            AudioManagerCompat.abandonAudioFocusRequest(audioManager, focusRequest)
            false
        }
    }
}
