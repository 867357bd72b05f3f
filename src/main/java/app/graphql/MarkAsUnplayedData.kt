/*
 * Mutation result listing the markAsUnplayed entries; toString prints them under Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class MarkAsUnplayedData(
    val markAsUnplayed: List<MarkAsUnplayed>
) : Mutation.Data {
    override fun toString(): String = "Data(markAsUnplayed=$markAsUnplayed)"
}
