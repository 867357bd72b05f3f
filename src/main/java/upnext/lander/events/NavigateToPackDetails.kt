/*
 * Navigation event to a pack's details. It holds the pack id, an optional parent id, a private
 * course id and the analytics source, and it writes its own equality, hashing and text output
 * instead of being a data class.
 */
package upnext.lander.events

import org.quasania.presentation.analytics.UpNext

class NavigateToPackDetails(
    val id: String,
    val parentId: String?,
    private val courseId: String?,
    val source: UpNext,
) : LanderNavigation() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToPackDetails) return false

        if (id != other.id ||
            parentId != other.parentId ||
            source != other.source
        ) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (courseId?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        return result
    }

    /**
     * Includes the private courseId, so log output shows all four fields.
     */
    override fun toString(): String {
        return "NavigateToPackDetails(id=$id, parentId=$parentId, courseId=$courseId, source=$source)"
    }
}
