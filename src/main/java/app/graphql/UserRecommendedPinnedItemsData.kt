package app.graphql

import com.apollographql.apollo3.api.Query


/**
 * Holds the returned recommendations; an empty list means none were recommended.
 */
data class UserRecommendedPinnedItemsData(val userRecommendedPinnedItems: List<UserRecommendedPinnedItem>) : Query.Data {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(userRecommendedPinnedItems=$userRecommendedPinnedItems)"
}
