/*
 * A FeedItem carrying a row of BarItem buttons, where id() and tab() return the constructor's id
 * and tab.
 */
package app.di9

data class ButtonBar(
    val id: String,
    val title: String,
    val position: Int,
    val tab: FeedTab,
    val typeTag: String,
    val isActive: Boolean,
    val barItems: List<BarItem>
) : FeedItem() {
    override fun id(): String = id
    override fun tab(): FeedTab = tab
}
