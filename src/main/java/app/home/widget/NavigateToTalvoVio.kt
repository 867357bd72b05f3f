/*
 * Navigation event emitted when the pre-playback check is true, with mapped type.
 */
package app.home.widget

import app.course5.TalvoVioType

data class NavigateToTalvoVio(
    val courseId: String,
    val type: TalvoVioType
) : Platform()
