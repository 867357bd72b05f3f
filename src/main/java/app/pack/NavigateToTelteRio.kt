/*
 * Navigation event that carries an id and whether it identifies a lesson.
 */
package app.pack

data class NavigateToTelteRio(val id: String, val isLesson: Boolean) : NavigationEvent()
