/*
 * IntroPartAction data record holding only the courseId for a rename navigation.
 */
package app.navigation4

data class NavigateToRename(
    val courseId: String,
) : IntroPartAction()
