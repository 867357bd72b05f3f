/*
 * Describes a feed row that holds carousel entries, with an optional subtitle and a flag for
 * hiding progress.
 */
package app.home.items

/**
 * A null subtitle is allowed, and items is a mutable list that equality compares by content.
 */
data class Carousel(
    override val id       : String,
    override val title    : String,
    override val position : Int,
    override val tab      : HomeTab,
    override val typeTag  : String,
    val subtitle : String?,
    val items    : ArrayList<CarouselItem>,
    val isHidingProgress : Boolean
) : FeedItem(AgendaType.Carousel)
