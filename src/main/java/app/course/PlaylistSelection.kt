/*
 * Selection of a single playlist by id, equal to another playlist selection only when the ids
 * match, and hashed from the id alone.
 */
package app.course

class PlaylistSelection(val id: String) : CourseBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaylistSelection) return false

        if (id != other.id) return false

        return true
    }


    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Playlist(id=$id)"
    }
}
