/*
 * Selection of a single pack identified by id. Two selections are equal and hash alike exactly
 * when their ids match.
 */
package app.course

class PackSelection(val id: String) : CourseBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackSelection) return false

        if (id != other.id) return false

        return true
    }


    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Pack(id=$id)"
    }
}
