package app.graphql

import app.network.apollo.ResponseBody

/**
 * The list itself is non-null; an empty list means no pinned items.
 */
data class UserPinnedItemsData(
    val userPinnedItems: List<UserPinnedItem>
) : ResponseBody {
    override fun toString(): String {
        return "Data(userPinnedItems=$userPinnedItems)"
    }
}
