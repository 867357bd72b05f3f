package app.download.dialogs

import com.bumptech.glide.g_2
import org.quasania.android.analytics.model.PlaylistDetails

/**
 * Request for a playlist; playlistDetails only feeds the analytics event.
 */
data class PlaylistDownloadRequest(val id: String, val playlistDetails: PlaylistDetails?, val showToast: Boolean) : g_2()
{
	/**
	 * Toast visibility is chosen by the caller.
	 */
	override fun B(): Boolean = showToast

	override fun toString(): String = "Playlist(id=$id, playlistDetails=$playlistDetails, showToast=$showToast)"
}
