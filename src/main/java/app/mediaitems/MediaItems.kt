package app.mediaitems

import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import app.backgroundaudio3.PlaybackMediaItem

/** The key under which a media item's metadata extras hold its MediaMetadataExtras JSON. */
const val EXTRAS_KEY = "org.quasania.android.EXTRAS"

/**
 * The player's queue for this item: the item itself, or for a merging playlist each of its
 * [PlaybackMediaItem.mediaItems] in turn.
 */
fun PlaybackMediaItem.toMediaItems(): List<MediaItem> =
    if (mediaItems.isEmpty()) listOf(toMediaItem()) else mediaItems.map { it.toMediaItem() }

private fun PlaybackMediaItem.toMediaItem(): MediaItem {
    val metadata = MediaMetadata.Builder()
        .setTitle(title)
        .setArtist(artist)
        .setArtworkUri(imageUri)
        .setExtras(Bundle().apply { putString(EXTRAS_KEY, extras) })
        .build()
    val builder = MediaItem.Builder()
        .setMediaId(mediaId ?: "")
        .setUri(audioUri)
        .setMediaMetadata(metadata)
    clipping?.let {
        builder.setClippingConfiguration(
            MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(it.startPositionMs)
                .setEndPositionMs(it.endPositionMs)
                .build()
        )
    }
    return builder.build()
}
