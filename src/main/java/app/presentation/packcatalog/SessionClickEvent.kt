package app.presentation.packcatalog

/**
 * Emitted when a session is clicked.
 *
 * Properties:
 *
 * [id] — ID of the clicked session.
 */
internal data class SessionClick(val id: String) : PackEvent()
