package app.globalactions

import app.screen.SessionEvent

/** Global destination that opens a content screen (pack, playlist, author...) in the current tab. */
abstract class ContentDestination : SessionEvent
