package app.globalactions

import app.screen.SessionEvent

/** Global destination that opens one of the audio settings sheets of a session. */
abstract class AudioSettingDestination : SessionEvent
