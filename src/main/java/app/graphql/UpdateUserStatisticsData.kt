package app.graphql

import hh.t_2

/**
 * Holds the list of statistics items returned by the update; the list can be empty.
 */
data class UpdateUserStatisticsData(val updateUserStatisticsItem: List<UpdateUserStatisticsItemInput>) : t_2 {
    // Printed under the operation's response type name "Data".
    override fun toString(): String = "Data(updateUserStatisticsItem=$updateUserStatisticsItem)"
}
