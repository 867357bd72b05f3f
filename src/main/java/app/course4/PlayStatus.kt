package app.course4

/**
 * A session's play state as its row or card shows it (the values every caller of the tree names).
 */
enum class PlayStatus { Play, Playing, Played, Locked, InProgress, New, Title }
