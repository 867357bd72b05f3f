/*
 * Pairs a pinned item's __typename with its parsed PinnedItem, and equals and hashCode use both in
 * the same order. The field is named pinnedItemFragment although its type is PinnedItem, and
 * toString prints that field name.
 */
package app.graphql

import app.fragment.PinnedItem

class UpdateUserPinnedItem(
    val __typename: String,
    val pinnedItemFragment: PinnedItem
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateUserPinnedItem) {
            return false
        }
        if (__typename != other.__typename) {
            return false
        }
        if (pinnedItemFragment != other.pinnedItemFragment) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = __typename.hashCode()
        result = 31 * result + pinnedItemFragment.hashCode()
        return result
    }

    override fun toString(): String =
            "UpdateUserPinnedItem(__typename=$__typename, pinnedItemFragment=$pinnedItemFragment)"
}
