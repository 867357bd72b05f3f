package app.agenda2

import app.agenda.item.ContentType as AgendaItemType

/** One item of the user's agenda on the home screen: its kind, and whether the user has it on. */
data class UserAgendaItemModel(
    val type: AgendaItemType,
    val isActive: Boolean,
)
