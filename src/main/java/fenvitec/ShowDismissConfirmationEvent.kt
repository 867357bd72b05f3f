/*
 * Event that carries the editor state when a dismiss confirmation is requested, and it is compared
 * and hashed by its view item alone.
 */
package fenvitec

class ShowDismissConfirmationEvent(
    override val viewItem: EditablePinnedItemsViewItem,
) : FenviTecEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowDismissConfirmationEvent) return false
        // Data class equality on the item ignores the derived visibleRecommendedIds.
        if (viewItem != other.viewItem) return false
        return true
    }

    override fun hashCode(): Int {
        return viewItem.hashCode()
    }

    override fun toString(): String {
        return "ShowConfirmationToDismissChangesDialog(viewItem=$viewItem)"
    }

}
