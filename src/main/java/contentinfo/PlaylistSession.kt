/*
 * Pairs a session id and its PlaylistSessionType with a private playlist id.
 */
package contentinfo

import org.quasania.android.main.savetoplaylist.PlaylistSessionType

public class PlaylistSession(
    val sessionId: String,
    @Suppress("UnusedPrivateProperty")
    private val playlistId: String,
    val type: PlaylistSessionType,
)
