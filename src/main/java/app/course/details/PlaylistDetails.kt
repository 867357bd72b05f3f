/*
 * Playlist record in which every field has a default, so it can be built with no arguments.
 */
package app.course.details

data class PlaylistDetails(
    val name: String = "",
    val id: String = "",
    val clientId: String? = null,
    val type: String = "",
    val trackCount: Int = 0
)
