/*
 * Holds one avatar's id and its thumbnails, which may be null.
 */
package app.graphql

data class Avatar(
    val id: String,
    val thumbnails: Thumbnails?
) {
    override fun toString(): String {
        return "Avatar(id=$id, thumbnails=$thumbnails)"
    }
}
