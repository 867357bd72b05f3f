package sleeptimer.settings

/** The sleep timer picker's close button was turned on or off. */
data class CloseButtonToggled(val isCloseButtonEnabled: Boolean) : SleepTimerSettingsEvent()
