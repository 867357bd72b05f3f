/*
 * Describes a feed row that holds a list of bar entries and an active flag.
 */
package app.home.items

/**
 * The generated equals and hashCode compare the contents of barItems, so changing that ArrayList
 * after construction changes both.
 */
data class ButtonBar(
    override val id       : String,
    override val title    : String,
    override val position : Int,
    override val tab      : HomeTab,
    override val typeTag  : String,
    val isActive : Boolean,
    val barItems : ArrayList<BarItem>
) : FeedItem(AgendaType.Carousel)
