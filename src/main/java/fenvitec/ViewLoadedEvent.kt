/*
 * Event that wraps a freshly mapped editor state, and two instances are equal and hash alike
 * exactly when their view items are equal.
 */
package fenvitec

class ViewLoadedEvent(
    override val viewItem: EditablePinnedItemsViewItem,
) : FenviTecEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewLoadedEvent) return false
        if (viewItem != other.viewItem) return false
        return true
    }

    override fun hashCode(): Int {
        return viewItem.hashCode()
    }

    override fun toString(): String {
        return "ViewLoaded(viewItem=$viewItem)"
    }

}
