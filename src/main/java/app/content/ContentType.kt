package app.content

/** The kind of a piece of content, as its id's leading letters tell it (see [ContentTypeFromIdUseCase]). */
enum class ContentType {
    Course,
    Daily,
    Moment,
    Clip,
    Pack,
    Playlist,
}
