package app.entity

/**
 * The user's state of the content, as one sync stores it: playback details, bookmarks and the
 * custom names of dailies and moments.
 */
data class ContentInfoEntity(
    val playbackDetails: List<PlaybackDetailsEntity>,
    val bookmarks: List<BookmarkedEntity>,
    val customNames: List<CustomNameEntity>,
)
