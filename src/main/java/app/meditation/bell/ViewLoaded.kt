/*
 * Represents the loaded view state, wrapping a PackDataStore. Equality compares the whole store,
 * while the hash uses only the store's bells list.
 */
package app.meditation.bell

import mvi.ViewState

data class ViewLoaded(
    val viewItem: PackDataStore
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewLoaded) return false

        if (viewItem != other.viewItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewItem.bells.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewLoaded(viewItem=$viewItem)"
    }
}
