package app.globalactions

import app.screen.SessionEvent

/** Global destination handled outside the app's screens: a browser, a share sheet, an e-mail. */
abstract class AppDestination : SessionEvent
