/*
 * Picker screen contents: offered durations, current pick, close-button enabled flag.
 */
package app.paywall

data class CountdownSettingsViewItem(
    val countdownDurations: ArrayList<CountdownDurationItem>,
    val selectedCountdownDuration: CountdownDurationItem,
    val isCloseButtonEnabled: Boolean
)
