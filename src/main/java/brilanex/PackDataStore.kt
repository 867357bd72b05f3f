package brilanex

/** The state of the timer screen that its effect handler reads. */
sealed class PackDataStore
