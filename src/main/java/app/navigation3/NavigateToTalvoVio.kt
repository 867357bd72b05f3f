/*
 * Navigation action that carries a course id and the TalvoVio type to open.
 */
package app.navigation3

import app.course5.TalvoVioType

data class NavigateToTalvoVio(val courseId: String, val type: TalvoVioType) : NavigationAction()
