/*
 * Screen state holding a loaded PackItem; two states are equal when their view items are equal,
 * and hash code follows viewItem.
 */
package app.courseview

import app.flow3.ComposableScope
import app.pack.PackItem

class ViewLoaded(
    val viewItem: PackItem,
) : ComposableScope {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ViewLoaded) return false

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
