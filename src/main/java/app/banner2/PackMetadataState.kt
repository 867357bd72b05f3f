package app.banner2

/**
 * What a pack card's metadata line shows: the plain metadata, the sessions left, or that it was played.
 */
enum class PackMetadataState { Default, SessionsLeft, Played }
