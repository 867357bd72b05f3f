/*
 * Intro action opening a course's practice settings; containerId may be null.
 */
package app.navigation4

import app.course5.TalvoVioType

data class NavigateToPracticeSettings(
    val courseId: String,
    val type: TalvoVioType,
    val containerId: String?,
) : IntroPartAction()
