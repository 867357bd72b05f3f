/*
 * Result entry for a removed bookmark, holding only its id; equality and hash use that id alone.
 */
package app.graphql

class RemoveBookmark(
    val id: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemoveBookmark) {
            return false
        }
        if (id != other.id) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = id.hashCode()
        return result
    }

    override fun toString(): String = "RemoveBookmark(id=$id)"
}
