package app.collection

/**
 * An item of a collection: a course, a pack or a playlist.
 */
sealed class CollectionItem
