package app.codec

/**
 * Parent of the countdown screen's events, each carrying the view item (in no file; written).
 */
sealed class CollectionItem
