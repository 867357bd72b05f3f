package app.bookmark2

/** Kind of a bookmarked item; app.bookmark3.DomainMapper stores the same names. */
enum class BookmarkType {
    Course,
    Clip,
    Pack,
    Playlist,
    Program,
}
