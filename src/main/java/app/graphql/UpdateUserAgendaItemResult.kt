package app.graphql

import app.type.UserAgendaItemType

/**
 * One agenda item as returned after the update, id with its type.
 */
data class UpdateUserAgendaItemResult(
    val id: String,
    val type: UserAgendaItemType
) {
    override fun toString(): String {
        return "UpdateUserAgendaItem(id=$id, type=$type)"
    }
}
