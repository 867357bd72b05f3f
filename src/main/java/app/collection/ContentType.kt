package app.collection

/** Kind of an item of a collection. */
enum class ContentType {
    Course,
    Pack,
    Playlist,
}
