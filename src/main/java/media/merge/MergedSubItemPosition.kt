/*
 * Pairs a sub-item id with a playback position in milliseconds.
 */
package media.merge

public data class MergedSubItemPosition(
    val id: String,
    val positionMs: Long,
)
