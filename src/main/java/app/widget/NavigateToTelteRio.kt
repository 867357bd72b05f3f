/*
 * Navigation command with a course id and whether the course's pack type is a lesson.
 */
package app.widget

data class NavigateToTelteRio(val courseId: String, val isLesson: Boolean) : WidgetDomainCommand()
