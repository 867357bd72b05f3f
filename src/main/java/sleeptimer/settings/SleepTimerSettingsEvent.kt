package sleeptimer.settings

import app.flow3.ComposableContent

/** What the user does on the sleep timer picker: picks a length or toggles the close button. */
sealed class SleepTimerSettingsEvent : ComposableContent
