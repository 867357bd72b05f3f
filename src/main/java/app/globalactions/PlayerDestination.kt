package app.globalactions

import app.screen.SessionEvent

/** Global destination that opens the player. */
abstract class PlayerDestination : SessionEvent
