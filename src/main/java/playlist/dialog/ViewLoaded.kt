/*
 * Loaded dialog state holding the session to add, whether playback resumes on close, and the form.
 */
package playlist.dialog

import app.flow3.ComposableScope
import org.quasania.android.main.savetoplaylist.PlaylistSessionType

data class ViewLoaded(
    val sessionId: String,
    val sessionType: PlaylistSessionType,
    val resumePlayingAfter: Boolean,
    val viewItem: NewPlaylistViewItem
) : ComposableScope
