/*
 * Pairs a course id with an isBypassingWiFiOnly flag as a LessonBase subtype.
 */
package app.course

internal data class CourseDownloadParams(val id: String, val isBypassingWiFiOnly: Boolean) : LessonBase() {
    override fun toString() = "Course(id=$id, isBypassingWiFiOnly=$isBypassingWiFiOnly)"
}
