/*
 * Sub-item id, length and audio type; negative durations count as zero in group offsets.
 */
package media.merge

public data class MergedSubItem(
    val id: String,
    val durationMs: Long,
    val audioType: String,
)
