/*
 * Wraps one QuoteViewItem as a Placeholder subtype.
 */
package app.billing2

import feed.items.QuoteViewItem

data class Quote(
  val viewItem: QuoteViewItem,
) : Placeholder()
