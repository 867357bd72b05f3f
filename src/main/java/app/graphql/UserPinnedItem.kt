/*
 * One pinned item: its __typename and the parsed PinnedItem fragment data.
 */
package app.graphql

import app.fragment.PinnedItem

data class UserPinnedItem(
    val typename: String,
    val pinnedItemFragment: PinnedItem
) {
    override fun toString(): String {
        return "UserPinnedItem(__typename=$typename, pinnedItemFragment=$pinnedItemFragment)"
    }
}
