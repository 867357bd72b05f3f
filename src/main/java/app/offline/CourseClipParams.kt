/*
 * Input for UpdateSessionBookmarkUseCase: a course id, a clip id and a Wi-Fi bypass flag.
 */
package app.offline

data class CourseClipParams(
    val courseId: String,
    val clipId: String,
    val isBypassingWiFiOnly: Boolean
) {
    /**
     * Prints the prefix Params instead of the data class name.
     */
    override fun toString(): String =
        "Params(courseId=$courseId, clipId=$clipId, isBypassingWiFiOnly=$isBypassingWiFiOnly)"
}
