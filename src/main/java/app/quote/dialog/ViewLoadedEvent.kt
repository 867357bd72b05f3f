/*
 * View state holding a loaded QuoteViewItem, passed up to QuoteDialogViewState.
 */
package app.quote.dialog

import feed.items.QuoteViewItem

data class ViewLoadedEvent(override val viewItem: QuoteViewItem) : QuoteDialogViewState(viewItem) {
    override fun toString(): String {
        return "ViewLoaded(viewItem=$viewItem)"
    }
}
