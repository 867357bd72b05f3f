/*
 * Navigation event carrying an id and a flag marking a lesson.
 */
package app.search3

data class NavigateToTelteRio(
    val id: String,
    val isLesson: Boolean,
) : NavigationEvent()
