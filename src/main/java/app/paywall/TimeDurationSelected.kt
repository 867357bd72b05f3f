/*
 * Picker state carrying the countdown duration item the user selected.
 */
package app.paywall

data class TimeDurationSelected(val duration: CountdownDurationItem) : PickerState()
