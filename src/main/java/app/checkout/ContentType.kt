package app.checkout

/** The kind of content an up-next pointer (org.quasania.presentation.analytics.UpNext) points at. */
enum class ContentType {
    Session,
    Series,
    Playlist,
}
