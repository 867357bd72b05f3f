package app.billing2

import app.mapper.Mapper
import app.quotes.QuoteModel
import feed.items.QuoteViewItem

/**
 * A quote widget update's quote with its view item (the domain mapper's, labelled with the quote's
 * image) and whether the user is subscribed.
 */
class SubscribedQuoteAction(
    domainMapper: Mapper<QuoteViewRequest, QuoteViewItem>,
    val quote: QuoteModel,
    val hasSubscriptions: Boolean,
) {
    val viewItem: QuoteViewItem = domainMapper.map(QuoteViewRequest(quote, quote.imageUri))
}
