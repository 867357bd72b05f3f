package app.settings2

/** Asks the device to let the app post notifications (pushed quotes need it). */
object EnableNotifications : NavigationEvent()
