package app.bookmark3

/** Kind of a stored bookmark; the same names as app.bookmark2.BookmarkType. */
enum class DomainMapper {
    Course,
    Clip,
    Pack,
    Playlist,
    Program,
}
