/*
 * Navigation action that the view model sends instead of playback when the prompt use case says to
 * fire.
 */
package app.upnext

import app.course5.TalvoVioType

data class NavigateToTalvoVio(
    val courseId: String,
    val type: TalvoVioType,
    val containerId: String?,
) : NavigationAction()
