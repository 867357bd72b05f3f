package app.graphql

import hh.t_2

/**
 * Holds the returned recommendations; an empty list means none were recommended.
 */
data class UserRecommendedPinnedItemsData(val userRecommendedPinnedItems: List<UserRecommendedPinnedItem>) : t_2 {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(userRecommendedPinnedItems=$userRecommendedPinnedItems)"
}
