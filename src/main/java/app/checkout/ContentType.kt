package app.checkout

/**
 * The kind of content an up-next item stands for.
 */
enum class ContentType {
    Session,
    Series,
    Playlist,
}
