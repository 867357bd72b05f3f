/*
 * Display values for the compact player row, as built by MinimizedPlayerMapper.
 */
package app.quatatix

import android.net.Uri

data class MinimizedPlayerViewItem(
    val title: String,
    val remainingTime: String,
    val imageUri: Uri?,
    val isPlaying: Boolean,
    val isArtworkVisible: Boolean
)
