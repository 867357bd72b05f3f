package app.quote.dialog

import app.flow3.ComposableScope
import feed.items.QuoteViewItem

/** State of the quote dialog: the quote it shows. */
sealed class QuoteDialogViewState(open val viewItem: QuoteViewItem) : ComposableScope
