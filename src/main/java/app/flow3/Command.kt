package app.flow3

/** A navigation command that a screen's event processor hands to its [Navigator]. */
interface Command
