package app.evririx

import app.flow3.Command

/**
 * Commands of the EvriRix screen.
 */
sealed class EvriRixEvent : Command
