/*
 * Holds a view item and compares by it alone: two instances are equal exactly when their viewItem
 * values are equal, and the hash is the item's hash.
 */
package app.coroutines.action

import org.quasania.presentation.features.openAccessTrial.OpenAccessTrialViewItem

class LoadingState(
    override val viewItem: OpenAccessTrialViewItem
) : ViewState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadingState) return false

        if (viewItem != other.viewItem) return false

        return true
    }

    override fun hashCode(): Int {
        return viewItem.hashCode()
    }

    override fun toString(): String {
        // The label reads Loading, not the class name.
        return "Loading(viewItem=$viewItem)"
    }
}
