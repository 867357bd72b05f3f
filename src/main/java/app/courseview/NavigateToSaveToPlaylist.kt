/*
 * Side effect carrying an id and playlist session type for saving.
 */
package app.courseview

import org.quasania.android.main.savetoplaylist.PlaylistSessionType

data class NavigateToSaveToPlaylist(val id: String, val type: PlaylistSessionType) : BaseSideEffect()
