package reminders

import app.operators.ReminderEvent

/** The reminder days screen was left: the chosen days go back to the reminder screen. */
object Dismiss : ReminderEvent()
