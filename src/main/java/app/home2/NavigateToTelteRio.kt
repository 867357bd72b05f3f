/*
 * Navigation action carrying a target id and whether that target is a lesson.
 */
package app.home2

data class NavigateToTelteRio(
    val id: String,
    val isLesson: Boolean,
) : NavigateAction()
