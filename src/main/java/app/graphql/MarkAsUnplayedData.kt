package app.graphql

import hh.t_2

/**
 * One entry per id that the server reports.
 */
data class MarkAsUnplayedData(
    val markAsUnplayed: List<MarkAsUnplayed>
) : t_2 {
    override fun toString(): String = "Data(markAsUnplayed=$markAsUnplayed)"
}
