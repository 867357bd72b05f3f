/*
 * Navigation event carrying a course id and a flag for whether it is a lesson.
 */
package app.widget3

data class NavigateToTelteRio(val courseId: String, val isLesson: Boolean) : SpotlightEvent()
