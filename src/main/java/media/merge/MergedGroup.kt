/*
 * Pairs a media item with its ordered list of sub-items.
 */
package media.merge

import androidx.media3.common.MediaItem

public data class MergedGroup(
    val mediaItem: MediaItem,
    val subItems: List<MergedSubItem>,
)
