package app.telterio

/** A subscription screen event that loads what the screen shows. */
sealed class LoadEvent : TelteRioEvent()
