/*
 * Action asking for a new playlist for the given session, keeping whether playback resumes
 * afterwards; toString labels it NewPlaylist.
 */
package app.savedsessions

import org.quasania.android.main.savetoplaylist.PlaylistSessionType

data class NewPlaylistAction(
        val sessionId: String,
        val sessionType: PlaylistSessionType,
        val resumePlayingAfter: Boolean
    ) : PlaylistSheetAction() {
    override fun toString(): String =
        "NewPlaylist(sessionId=$sessionId, sessionType=$sessionType, resumePlayingAfter=$resumePlayingAfter)"
}
