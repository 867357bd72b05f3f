/*
 * Navigation action that carries an id and whether it refers to a lesson.
 */
package app.navigation3

data class NavigateToTelteRio(
    val id: String,
    val isLesson: Boolean,
) : NavigationAction()
