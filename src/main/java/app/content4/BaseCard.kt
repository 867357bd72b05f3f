package app.content4

/**
 * A card of the home feed, placed at [position]; [typeTag] names its kind.
 */
sealed class BaseCard {
    abstract val id: String
    abstract val title: String
    abstract val position: Int
    abstract val typeTag: String
}
