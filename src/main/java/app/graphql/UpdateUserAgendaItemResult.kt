/*
 * Holds one updated agenda item's id and its AgendaItemType, labelled UpdateUserAgendaItem when
 * printed.
 */
package app.graphql

import app.api.input.AgendaItemType

data class UpdateUserAgendaItemResult(
    val id: String,
    val type: AgendaItemType
) {
    override fun toString(): String {
        return "UpdateUserAgendaItem(id=$id, type=$type)"
    }
}
