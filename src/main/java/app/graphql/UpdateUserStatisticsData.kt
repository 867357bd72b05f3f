package app.graphql

import com.apollographql.apollo3.api.Mutation


/**
 * Holds the list of statistics items returned by the update; the list can be empty.
 */
data class UpdateUserStatisticsData(val updateUserStatisticsItem: List<UpdateUserStatisticsItem>) : Mutation.Data {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(updateUserStatisticsItem=$updateUserStatisticsItem)"
}
