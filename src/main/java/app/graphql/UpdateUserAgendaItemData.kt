/*
 * Mutation result holding the returned list of UpdateUserAgendaItemResult entries, each an id with
 * its AgendaItemType, printed under the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class UpdateUserAgendaItemData(
    val updateUserAgendaItem: List<UpdateUserAgendaItemResult>
) : Mutation.Data {
    override fun toString(): String {
        return "Data(updateUserAgendaItem=$updateUserAgendaItem)"
    }
}
