/*
 * A FeedItem that refers to a collection by collectionId and has an optional CollectionOrderModel
 * subtype; id() and tab() return the constructor values.
 */
package app.di9

data class Collection(
    val id: String,
    val title: String,
    val position: Int,
    val tab: FeedTab,
    val typeTag: String,
    val isActive: Boolean,
    val collectionId: String,
    val subtitle: String,
    val subtype: CollectionOrderModel?
) : FeedItem() {
    override fun id(): String = id
    override fun tab(): FeedTab = tab
}
