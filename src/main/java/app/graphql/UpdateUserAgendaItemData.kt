package app.graphql

import app.api.ResponseBody

/**
 * Response root for the agenda item mutation; the list may be empty.
 */
data class UpdateUserAgendaItemData(
    val updateUserAgendaItem: List<UpdateUserAgendaItemResult>
) : ResponseBody {
    override fun toString(): String {
        return "Data(updateUserAgendaItem=$updateUserAgendaItem)"
    }
}
