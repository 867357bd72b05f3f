package app.events

import androidx.media3.common.MediaMetadata

/** The media service's latest event for the app: the metadata and media id of the item now playing. */
data class EventDescriptor(val mediaMetadata: MediaMetadata, val mediaId: String? = null)
