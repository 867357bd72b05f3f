package app.entity

/**
 * What a collection entry points at; stored by name.
 */
enum class CollectionKind {
    Course,
    Pack,
    Playlist,
}
