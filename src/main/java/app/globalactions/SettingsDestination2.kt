package app.globalactions

import app.screen.SessionEvent

/** Global destination that opens a feature's settings. */
abstract class SettingsDestination2 : SessionEvent
