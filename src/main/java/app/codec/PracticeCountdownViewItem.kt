/*
 * Holds background URI, remaining-seconds text, position, duration and playing flag.
 */
package app.codec

import android.net.Uri

data class PracticeCountdownViewItem(
    val backgroundUri: Uri,
    val formattedProgress: String,
    val position: Long,
    val duration: Long,
    val isPlaying: Boolean,
)
