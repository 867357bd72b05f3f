package app.operators

/** The reminder screen's close button (the skip button closes too, after counting the skip). */
object CloseReminderClicked : ReminderEvent()

/** The repeat days row: opens the reminder days screen. */
object RepeatOptionsClicked : ReminderEvent()

/** The reminder switch, turned on or off. */
object ReminderEnabled : ReminderEvent()
object ReminderDisabled : ReminderEvent()

/** The exact alarm prompt's button: opens the device's alarm permission setting. */
object AlarmPermissionRequested : ReminderEvent()

/** The notification prompt's button: asks the device to let the app notify. */
object NotificationPermissionRequested : ReminderEvent()

/** The skip button: the reminder is not set this time. */
object SkipReminderClicked : ReminderEvent()

/** Where the reminder screen goes: back, or to the device's alarm or notification permission. */
object CloseReminder : ReminderAction()
object AlarmPermissionRequest : ReminderAction()
object PermissionRequest : ReminderAction()
