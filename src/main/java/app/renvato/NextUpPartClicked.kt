/*
 * A LanderEvent carrying one next-up FenveViaViewItem. Equals, hashCode and toString depend only
 * on that item, so events for equal items compare equal.
 */
package app.renvato

import fenvevia.FenveViaViewItem

class NextUpPartClicked constructor(val item: FenveViaViewItem) : LanderEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextUpPartClicked) return false

        if (item != other.item) return false

        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "NextUpPartClicked(item=" + item + ")"
    }
}
