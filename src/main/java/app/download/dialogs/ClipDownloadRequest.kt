/*
 * Download request for one clip within a course; it never asks for a toast.
 */
package app.download.dialogs

import app.download.dialogs.DownloadRequest
import org.quasania.android.analytics.model.MediaParameters

data class ClipDownloadRequest(val clipId: String, val courseId: String, val mediaParameters: MediaParameters?) : DownloadRequest()
{
	// Clip downloads never show a toast
	override fun showsToast(): Boolean = false

	/**
	 * Mixes in false's hash as a fixed showToast field; a null mediaParameters counts as 0.
	 */
	override fun hashCode(): Int
	{
		var result = clipId.hashCode()
		result = result * 31 + courseId.hashCode()
		result = result * 31 + (mediaParameters?.hashCode() ?: 0)
		return result * 31 + false.hashCode()
	}

	/**
	 * Reports showToast=false in the same form as the other requests.
	 */
	override fun toString(): String =
		"Clip(clipId=$clipId, courseId=$courseId, mediaParameters=$mediaParameters, showToast=false)"
}
