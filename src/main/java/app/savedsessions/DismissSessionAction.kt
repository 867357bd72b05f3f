/*
 * Carries what the sheet needs when it is dismissed: the session, its type, whether playback
 * resumes, the navigation source and optional snack bar info.
 */
package app.savedsessions

import org.quasania.presentation.analytics.NavigationSource
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

data class DismissSessionAction(
        val savePlaylistSnackBarInfo: SavePlaylistSnackBarInfo?,
        val sessionId: String,
        val sessionType: PlaylistSessionType,
        val resumePlayingAfter: Boolean,
        val source: NavigationSource
    ) : PlaylistSheetAction() {
    /**
     * Labels the output Dismiss rather than the class name.
     */
    override fun toString(): String =
        "Dismiss(savePlaylistSnackBarInfo=$savePlaylistSnackBarInfo, sessionId=$sessionId, sessionType=$sessionType, resumePlayingAfter=$resumePlayingAfter, source=$source)"
}
