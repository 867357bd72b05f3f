/*
 * Event carrying the row the user picked, which SleepTimerSettingsLambda sends to the view model.
 */
package sleeptimer.settings

data class TimeDurationSelected(val option: OptionItem) : SleepTimerSettingsEvent()
