/*
 * Pairs a quote model with an optional label for QuoteItemMapper.
 */
package app.billing2

import app.quotes.QuoteModel

class QuoteViewRequest(val quoteModel: QuoteModel, val label: String?)
