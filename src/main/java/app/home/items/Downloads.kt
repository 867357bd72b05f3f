/*
 * Describes a feed row that carries only the shared FeedItem fields and no extra data.
 */
package app.home.items

data class Downloads(
    override val id       : String,
    override val title    : String,
    override val position : Int,
    override val tab      : HomeTab,
    override val typeTag  : String
) : FeedItem(AgendaType.Carousel)
