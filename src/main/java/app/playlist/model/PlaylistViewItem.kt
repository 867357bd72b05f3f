/*
 * Holds, as one immutable value, all the playlist data a view renders: the image, the lander
 * information, the action bar, session rows with the upcoming one, progress bar text, percent and
 * status, and the visibility and enabled flags. Changes come as new copies rather than edits.
 */
package app.playlist.model

import app.playlist3.SessionRowViewItem
import download.DownloadState
import app.lander.viewitem.ActionBarViewItem
import app.lander.viewitem.InformationViewItem
import app.lander.viewitem.TextViewItem
import pack.ContentLabel
import ui.wrappers2.ImageTypeSpec
import ui.wrappers2.ResultBase

/**
 * overline and isPinned have defaults, so callers may leave them out; every other field must be
 * given.
 */
data class PlaylistViewItem(
    val overline: String? = null,
    val playlistId: String,
    val clientId: String?,
    val isBookmarked: Boolean,
    val isWakingUpPlaylist: Boolean,
    val isUserPlaylist: Boolean,
    val image: ResultBase,
    val landerInfoViewItem: InformationViewItem,
    val actionBarViewItem: ActionBarViewItem,
    val isMakeCopyVisible: Boolean,
    val isMakeCopyEnabled: Boolean,
    val isPlaylistSynchronized: Boolean,
    val sessions: List<SessionRowViewItem>,
    val upcomingSession: SessionRowViewItem?,
    val progressBarText: String,
    val progressBarPercent: Float,
    val progressStatus: ContentLabel,
    val isDownloadedVisible: Boolean,
    val isDotVisible: Boolean,
    val isPinned: Boolean = false,
) {
    companion object {
        /**
         * Blank starting value: empty strings and lists, no client id or upcoming session, zero
         * progress with NotStarted, an action bar marked NotDownloaded, and every flag false,
         * including the defaulted isPinned.
         */
        val INITIAL = PlaylistViewItem(
            playlistId = "",
            clientId = null,
            isBookmarked = false,
            isWakingUpPlaylist = false,
            isUserPlaylist = false,
            image = ImageTypeSpec(""),
            landerInfoViewItem = InformationViewItem("", "", emptyList(), TextViewItem("")),
            isMakeCopyVisible = false,
            isMakeCopyEnabled = false,
            actionBarViewItem = ActionBarViewItem("", false, false, false, DownloadState.NotDownloaded),
            sessions = emptyList(),
            upcomingSession = null,
            isPlaylistSynchronized = false,
            progressBarText = "",
            progressBarPercent = 0f,
            isDownloadedVisible = false,
            progressStatus = ContentLabel.NotStarted,
            isDotVisible = false,
        )
    }
}
