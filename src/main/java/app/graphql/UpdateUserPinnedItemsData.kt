/*
 * Mutation payload that holds the list of UpdateUserPinnedItem entries. Because List equality
 * makes order matter, the same items in a different order compare unequal.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


class UpdateUserPinnedItemsData(
    val updateUserPinnedItems: List<UpdateUserPinnedItem>
) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UpdateUserPinnedItemsData) {
            return false
        }
        if (updateUserPinnedItems != other.updateUserPinnedItems) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = updateUserPinnedItems.hashCode()
        return result
    }

    override fun toString(): String = "Data(updateUserPinnedItems=$updateUserPinnedItems)"
}
