/*
 * Input for UpdateCourseBookmarkUseCase: one id and a Wi-Fi bypass flag, compared by identity.
 */
package app.offline

class ItemParams(
    val id: String,
    val bypassWiFiOnly: Boolean
)
