/*
 * Carries the current and new background URIs plus playback position, duration and playing flag,
 * which ParamsToViewItemMapper turns into a view item.
 */
package app.codec

import android.net.Uri

data class BackgroundParams(
    val currentBackground: Uri?,
    val newBackground: Uri?,
    val position: Long,
    val duration: Long,
    val isPlaying: Boolean
) {
    override fun toString(): String =
        "Params(currentBackground=$currentBackground, newBackground=$newBackground, position=$position, " +
            "duration=$duration, isPlaying=$isPlaying)"
}
