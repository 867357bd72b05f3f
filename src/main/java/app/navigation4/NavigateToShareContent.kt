/*
 * IntroPartAction data record that carries only the share message text.
 */
package app.navigation4

data class NavigateToShareContent(
    val shareMessage: String,
) : IntroPartAction()
