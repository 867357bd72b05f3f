package app.globalactions

import app.screen.SessionEvent

/** The tab bar, opened in the place of every screen on the main host (after a sign-in). */
object TabBarDestination : SessionEvent
