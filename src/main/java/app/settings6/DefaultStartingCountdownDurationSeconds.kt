package app.settings6

/** How long the countdown before a practice lasts before the user picks a length. */
class DefaultStartingCountdownDurationSeconds(val seconds: Int)
