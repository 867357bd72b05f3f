package app.download.dialogs

import com.bumptech.glide.g_2
import java.util.ArrayList

/**
 * Several courses checked and downloaded together as one CoursesSelection.
 */
data class CoursesDownloadRequest(val ids: ArrayList<String>) : g_2()
{
	// Downloads of several courses never show a toast
	override fun B(): Boolean = false

	/**
	 * Example: ids ["a"] gives ["a"].hashCode() * 31 + false.hashCode().
	 */
	override fun hashCode(): Int = ids.hashCode() * 31 + false.hashCode()

	override fun toString(): String = "Courses(ids=$ids, showToast=false)"
}
