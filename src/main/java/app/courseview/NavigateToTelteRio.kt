/*
 * Side effect carrying an id and a flag marking whether it is a lesson.
 */
package app.courseview

data class NavigateToTelteRio(
    val id: String,
    val isLesson: Boolean,
) : BaseSideEffect()
