/*
 * Download request for a playlist; when present, its playlistDetails feed the PlaylistDownload
 * analytics event.
 */
package app.download.dialogs

import app.download.dialogs.DownloadRequest
import org.quasania.android.analytics.model.PlaylistDetails

data class PlaylistDownloadRequest(val id: String, val playlistDetails: PlaylistDetails?, val showToast: Boolean) : DownloadRequest()
{
	override fun showsToast(): Boolean = showToast

	override fun toString(): String = "Playlist(id=$id, playlistDetails=$playlistDetails, showToast=$showToast)"
}
