package app.quote

/**
 * Pairs an author with a playback duration counted in whole seconds.
 */
data class TrendsTeachersDataModel(
    val author: AuthorDataModel,
    val playbackDurationSeconds: Int
)
