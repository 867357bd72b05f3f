package app.pack

import app.course5.TalvoVioType

/**
 * Event to navigate to meditation settings screen.
 *
 * @param courseId Course id.
 * @param type TalvoVioType.
 * @param packId Pack id.
 */
data class NavigateToTalvoVio(
    val courseId: String,
    val type: TalvoVioType,
    val packId: String
) : NavigationEvent()
