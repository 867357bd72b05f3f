/*
 * Carries a mutable ArrayList of course ids and an isBypassingWiFiOnly flag as a LessonBase.
 */
package app.course

internal data class CoursesDownloadParams(
    val ids: ArrayList<String>,
    val isBypassingWiFiOnly: Boolean
) : LessonBase() {
    override fun toString() = "Courses(ids=$ids, isBypassingWiFiOnly=$isBypassingWiFiOnly)"
}
