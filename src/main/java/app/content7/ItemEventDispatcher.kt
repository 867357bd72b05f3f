/*
 * Turns an (index, item) callback into a SearchViewModel event, and the kind fixed at construction
 * chooses the event type.
 */
package app.content7

import app.search3.ItemClicked
import app.search3.SearchItem
import app.search3.SearchViewModel
import app.search3.SuggestionClicked

class ItemEventDispatcher(
    private val sink: SearchViewModel,
    private val kind: Int,
) : (Int, Any?) -> Unit {
    override fun invoke(index: Int, item: Any?) {
        // Kind 0 expects a SearchItem and any other kind expects a String, so a null or wrongly
        // typed item makes the cast throw.
        when (kind) {
            0 -> sink.handleEvent(
                ItemClicked(
                    index,
                    item as SearchItem,
                ),
            )
            else -> sink.handleEvent(
                SuggestionClicked(
                    index,
                    item as String,
                ),
            )
        }
    }
}
