/*
 * Holds a clip id, course id and isBypassingWiFiOnly flag as a LessonBase subtype.
 */
package app.course

internal data class ClipDownloadParams(
    val clipId: String,
    val courseId: String,
    val isBypassingWiFiOnly: Boolean
) : LessonBase() {
    override fun toString() =
        "Clip(clipId=$clipId, courseId=$courseId, isBypassingWiFiOnly=$isBypassingWiFiOnly)"
}
