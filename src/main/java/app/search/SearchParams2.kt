/*
 * Holds a search query and its filters as one value, compared and hashed by both.
 */
package app.search

class SearchParams2(
    @JvmField val query: String,
    @JvmField val searchFilters: List<*>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SearchParams2) {
            return false
        }
        if (query != other.query) {
            return false
        }
        if (searchFilters != other.searchFilters) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Built from the same two fields that equals compares, so equal params always hash the
        // same.
        return searchFilters.hashCode() + query.hashCode() * 31
    }

    override fun toString(): String {
        return "Params(query=$query, searchFilters=$searchFilters)"
    }
}
