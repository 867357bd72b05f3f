/*
 * A player event that carries a session and its type, used to open save-to-playlist.
 */
package app.dispatch3

import org.quasania.android.main.savetoplaylist.PlaylistSessionType

public data class NavigateToSaveToPlaylist public constructor(public val sessionId: String, public val sessionType: PlaylistSessionType) : PlayerEvent()
