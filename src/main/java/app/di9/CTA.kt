/*
 * A call-to-action FeedItem whose id() and tab() return its constructor values.
 */
package app.di9

data class CTA(
    val id: String,
    val title: String,
    val position: Int,
    val tab: FeedTab,
    val typeTag: String,
    val isActive: Boolean
) : FeedItem() {
    override fun id(): String = id
    override fun tab(): FeedTab = tab
}
