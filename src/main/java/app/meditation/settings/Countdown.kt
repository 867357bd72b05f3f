/*
 * Countdown settings: on/off, length in seconds, start bell and its texts.
 */
package app.meditation.settings

data class Countdown(
    val isEnabled: Boolean,
    val durationSeconds: Int,
    val startBellId: String?,
    val startBellDescription: String,
    val text: String
)
