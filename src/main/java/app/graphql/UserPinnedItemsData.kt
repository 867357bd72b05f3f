/*
 * Query result with a non-null list of pinned items; toString labels it Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class UserPinnedItemsData(
    val userPinnedItems: List<UserPinnedItem>
) : Query.Data {
    override fun toString(): String {
        return "Data(userPinnedItems=$userPinnedItems)"
    }
}
