package app.ui.compose7

/** The status an intro course day shows in its list: playing (collapsed), current, completed or none. */
sealed class DayStatus {
    data class Playing(val isTrackPlaying: Boolean) : DayStatus()
    object Current : DayStatus()
    object Completed : DayStatus()
    object Default : DayStatus()
}
