package app.telterio

import app.flow3.Command

/**
 * Navigation commands of the subscription screen; EventRouter handles each one.
 */
internal sealed class TelteRioNavigationEvent : Command
