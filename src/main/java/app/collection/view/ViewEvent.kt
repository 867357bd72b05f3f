package app.collection.view

/**
 * An item shown in a collection: a [Series], a [Session] or a [Playlist].
 */
sealed class ViewEvent
