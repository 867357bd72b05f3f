/*
 * Navigation event carrying an id and whether that id is a lesson.
 */
package widget

data class NavigateToTelteRio(
    val id: String,
    val isLesson: Boolean
) : NavigationEvent()
