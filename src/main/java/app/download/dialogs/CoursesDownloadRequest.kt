package app.download.dialogs

import app.download.dialogs.DownloadRequest
import java.util.ArrayList

/**
 * Several courses checked and downloaded together as one CoursesSelection.
 */
data class CoursesDownloadRequest(val ids: ArrayList<String>) : DownloadRequest()
{
	// Downloads of several courses never show a toast
	override fun showsToast(): Boolean = false

	/**
	 * Example: ids ["a"] gives ["a"].hashCode() * 31 + false.hashCode().
	 */
	override fun hashCode(): Int = ids.hashCode() * 31 + false.hashCode()

	override fun toString(): String = "Courses(ids=$ids, showToast=false)"
}
