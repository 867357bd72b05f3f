/*
 * Navigation payload holding an id and a flag that marks it as a lesson.
 */
package app.playlist

data class NavigateToTelteRio(
    val id: String,
    val isLesson: Boolean,
) : ObjectSerializer()
