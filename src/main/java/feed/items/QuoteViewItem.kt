/*
 * Display data for one quote, with type holding its QuoteContent subtype, such as InApp or
 * ExternalPeople.
 */
package feed.items

data class QuoteViewItem(
    val quoteId: String,
    val quoteType: String,
    val text: String,
    val authorName: String,
    val backgroundImage: String?,
    val type: QuoteContent,
)
