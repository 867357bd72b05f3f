package app.telterio

/** An event of the subscription screen. */
sealed class TelteRioEvent
