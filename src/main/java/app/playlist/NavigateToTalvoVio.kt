/*
 * A PlaylistSideEffect case that bundles a course id, a TalvoVioType and a playlist id.
 */
package app.playlist

import app.course5.TalvoVioType

data class NavigateToTalvoVio(val courseId: String, val type: TalvoVioType, val playlistId: String): PlaylistSideEffect()
