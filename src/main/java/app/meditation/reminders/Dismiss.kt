package app.meditation.reminders

import app.operators.ReminderEvent

/** The reminder sheet was closed: its reminder goes back to the screen that opened it. */
object Dismiss : ReminderEvent()
