/*
 * Download request for a pack, with optional analytics parameters and a toast flag chosen by the
 * caller.
 */
package app.download.dialogs

import app.download.dialogs.DownloadRequest
import org.quasania.android.analytics.model.MediaParameters

data class PackDownloadRequest(
	val id: String,
	val mediaParameters: MediaParameters?,
	val showToast: Boolean
) : DownloadRequest()
{
	override fun showsToast(): Boolean = showToast

	override fun toString(): String = "Pack(id=$id, mediaParameters=$mediaParameters, showToast=$showToast)"
}
