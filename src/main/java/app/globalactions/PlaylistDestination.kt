package app.globalactions

import app.screen.SessionEvent

/** Global destination that creates, edits or fills a playlist. */
abstract class PlaylistDestination : SessionEvent
