package app.garrafen

/** A side effect of the play action. */
sealed class PlayActionSideEffect
