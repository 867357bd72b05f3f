/*
 * A content event carrying a course id and a TalvoVioType.
 */
package app.contentlist.action

import app.course5.TalvoVioType

data class NavigateToTalvoVio(val courseId: String, val type: TalvoVioType) : ContentEvent()
