package app.solterex

/** An action of the pack lander that its handler starts a trace for and passes on to the view state. */
sealed class SolteRexAction
