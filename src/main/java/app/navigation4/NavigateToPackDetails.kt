/*
 * Intro action opening pack details; masterPackId may be null.
 */
package app.navigation4

data class NavigateToPackDetails(
    val packId: String,
    val masterPackId: String?,
    val courseId: String
) : IntroPartAction()
