package app.dalrozo

/** A change to the sessions of the completion screen. */
sealed class CompletionScreenItem
