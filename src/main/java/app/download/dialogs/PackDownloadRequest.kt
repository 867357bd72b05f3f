package app.download.dialogs

import com.bumptech.glide.g_2
import org.quasania.android.analytics.model.MediaParameters

/**
 * Request for a pack, sized through PackSelection before download.
 */
data class PackDownloadRequest(
	val id: String,
	val mediaParameters: MediaParameters?,
	val showToast: Boolean
) : g_2()
{
	/**
	 * Toast visibility is chosen by the caller.
	 */
	override fun B(): Boolean = showToast

	override fun toString(): String = "Pack(id=$id, mediaParameters=$mediaParameters, showToast=$showToast)"
}
