/*
 * Holds the countdown text, which may be empty, and whether the timer picker is shown.
 */
package app.sleeptimer3

data class SleepTimerCountdownViewItem(
    val remainingTime: String,
    val isTimerPickerVisible: Boolean
)
