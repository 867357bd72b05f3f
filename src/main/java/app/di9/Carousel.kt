/*
 * A FeedItem holding a titled, optionally subtitled list of CarouselItem entries, where id() and
 * tab() return the constructor's id and tab.
 */
package app.di9

data class Carousel(
    val id: String,
    val title: String,
    val position: Int,
    val tab: FeedTab,
    val typeTag: String,
    val subtitle: String?,
    val items: ArrayList<CarouselItem>,
    val isActive: Boolean,
    val isHidingProgress: Boolean
) : FeedItem() {
    override fun id(): String = id
    override fun tab(): FeedTab = tab
}
