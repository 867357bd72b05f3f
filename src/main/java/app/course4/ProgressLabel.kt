package app.course4

/**
 * What a track card's metadata line shows: its duration, locked, the time left (for a locked user
 * too), playing now, or played.
 */
enum class ProgressLabel { Default, Locked, TimeLeft, TimeLeftLockedUser, Playing, Played }
