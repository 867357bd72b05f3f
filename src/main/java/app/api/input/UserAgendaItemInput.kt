package app.api.input

/**
 * Identifies an agenda item by id, typed with AgendaItemType.
 */
data class UserAgendaItemInput(val id: String, val type: AgendaItemType)
