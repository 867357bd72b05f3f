/*
 * A content event carrying an id and a flag for whether it is a lesson.
 */
package app.contentlist.action

data class NavigateToTelteRio(
    val id: String,
    val isLesson: Boolean,
) : ContentEvent()
