package app.globalactions

import app.screen.SessionEvent

/** Global destination that opens a timer or practice session. */
abstract class TalvoVioDestination : SessionEvent
