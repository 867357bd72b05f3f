package media.merge

import l8.l0_2

/**
 * One merged source: its media item and the sub-items in playback order.
 */
public data class MergedGroup(
    val mediaItem: l0_2,
    val subItems: List<MergedSubItem>,
)
