package caldelix

/** The state of the intro course. */
sealed class CaldeLixState
