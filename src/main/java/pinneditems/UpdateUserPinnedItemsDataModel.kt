/*
 * Pairs the full list of user pinned items with the instant they were pinned, for the service
 * update call; equality and hashing cover both fields.
 */
package pinneditems

import kotlinx.datetime.Instant

class UpdateUserPinnedItemsDataModel(val items: List<UserPinnedItemDataModel>, val pinnedAt: Instant) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateUserPinnedItemsDataModel) return false

        // List equality compares elements in order, so the same items in a different order count
        // as different.
        if (items != other.items) return false
        if (pinnedAt != other.pinnedAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + pinnedAt.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateUserPinnedItemsDataModel(items=${items}, pinnedAt=${pinnedAt})"
    }

}
