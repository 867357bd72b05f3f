/*
 * Describes a feed row that refers to a collection through collectionId and may carry a subtype.
 */
package app.home.items

/**
 * id and collectionId are separate strings, and subtitle must be non-null here, while subtype may
 * be null.
 */
data class Collection2(
    override val id       : String,
    override val title    : String,
    override val position : Int,
    override val tab      : HomeTab,
    override val typeTag  : String,
    val isActive     : Boolean,
    val collectionId : String,
    val subtitle     : String,
    val subtype      : CollectionSubtype?
) : FeedItem(AgendaType.Carousel)
