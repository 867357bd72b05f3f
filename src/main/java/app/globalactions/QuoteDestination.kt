package app.globalactions

import app.screen.SessionEvent

/** Global destination that opens a quote. */
abstract class QuoteDestination : SessionEvent
