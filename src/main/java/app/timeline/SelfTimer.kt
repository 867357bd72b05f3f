/*
 * A timeline content entry for a timer, holding raw milliseconds and display text.
 */
package app.timeline

data class SelfTimer(
    val durationMs: Long,
    val formattedDuration: String
): ContentViewModel()
