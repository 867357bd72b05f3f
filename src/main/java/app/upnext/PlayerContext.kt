package app.upnext

/** A user event of the up next row on the home screen. */
sealed class PlayerContext
