package listeninghistory

/** A user event of the listening history screen. */
sealed class PlayerContext
