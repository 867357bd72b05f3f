package app.globalactions

import app.screen.SessionEvent

/** Global destination that opens a rename screen. */
abstract class RenameDestination : SessionEvent
