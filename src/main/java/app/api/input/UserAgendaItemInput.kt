package app.api.input

/**
 * Identifies an agenda item by id, typed with PlaylistLanderViewModel.
 */
data class UserAgendaItemInput(val id: String, val type: PlaylistLanderViewModel)
