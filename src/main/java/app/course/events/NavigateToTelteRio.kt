/*
 * Navigation event carrying a target id and whether it is a lesson.
 */
package app.course.events

data class NavigateToTelteRio(val id: String, val isLesson: Boolean) : NavigationEvent()
