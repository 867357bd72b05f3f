package media.merge

import c9.s_2

public data class MergedPlaylist(
    val sources: ArrayList<s_2>,
    val groups: ArrayList<MergedGroup>,
) {
    /**
     * Given a position within the sub-item with id [anchorId], returns the index of the group
     * containing that sub-item and the position within that group.
     * Returns (0, [positionMs]) when no sub-item matches.
     */
    public fun findPosition(positionMs: Long, anchorId: String): Pair<Int, Long> {
        // Offset is the sum of the durations of the earlier sub-items in the same group; with
        // durations 1000 and 2000 and the anchor third, position 500 gives 3500.
        groups.forEachIndexed { index, group ->
            var accumulatedMs = 0L
            for (subItem in group.subItems) {
                if (subItem.id == anchorId) {
                    return Pair(index, accumulatedMs + positionMs)
                }
                // Negative durations count as 0 so that they never reduce the offset.
                accumulatedMs += subItem.durationMs.coerceAtLeast(0L)
            }
        }
        // If the anchor is in no group, group 0 is used and the position is left unchanged.
        return Pair(0, positionMs)
    }
}
