/*
 * Progress bar and time label values; the defaults show an empty bar with "--:--" placeholders.
 */
package app.player.presentation

data class ProgressState(
    val duration: Long = 0,
    val progressBarPosition: Float = 0F,
    val progressBarDuration: Float = 0F,
    val formattedPosition: String = "--:--",
    val formattedDuration: String = "--:--",
    val isUserDragging: Boolean = false,
)
