/*
 * Download request for one course, carrying optional analytics parameters and a flag for the
 * added-to-saved-sessions message.
 */
package app.download.dialogs

import app.download.dialogs.DownloadRequest
import org.quasania.android.analytics.model.MediaParameters

data class CourseDownloadRequest(
	val id: String,
	val mediaParameters: MediaParameters?,
	val shouldShowAddedToSavedSessions: Boolean,
	val showToast: Boolean
) : DownloadRequest()
{
	/**
	 * The toast choice comes from the caller.
	 */
	override fun showsToast(): Boolean = showToast

	override fun toString(): String =
		"Course(id=$id, mediaParameters=$mediaParameters, shouldShowAddedToSavedSessions=$shouldShowAddedToSavedSessions, showToast=$showToast)"
}
