/*
 * Input for UpdateCoursesBookmarkUseCase: several course ids and a Wi-Fi bypass flag, compared by
 * identity.
 */
package app.offline

class CourseIdsParams(
    val ids: ArrayList<String>,
    val bypassWiFiOnly: Boolean
)
