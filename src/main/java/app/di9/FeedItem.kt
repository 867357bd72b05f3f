package app.di9

/** A widget of a feed: each kind (carousel, button bar, collection...) says its id and its tab. */
abstract class FeedItem {
    abstract fun id(): String
    abstract fun tab(): FeedTab
}
