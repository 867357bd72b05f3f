/*
 * Holds a filter option as an id and title pair, where equality and hashing both use the two
 * fields.
 */
package app.filter2

data class FilterOption(val id: String, val title: String) {


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is FilterOption &&
            id == other.id && title == other.title) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Mixes the hashes in with 31 the usual way, so ("a","b") and ("b","a") hash differently.
        result = result * 31 + title.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterOption(id=" + id + ", title=" + title + ", type=null)"
    }
}
