/*
 * Holds a chosen search result's object ID, list position, query text and query ID, with value
 * equality over all four fields and a hash that agrees with it.
 */
package app.analytics5

/** Analytics event for a selected search result */
class SearchResultSelectedEvent(
    val objectID: String,
    val position: Int,
    val query: String,
    val queryID: String
) : AnalyticsPayload() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResultSelectedEvent) return false
        if (objectID != other.objectID) return false
        if (query != other.query) return false
        if (position != other.position) return false
        if (queryID != other.queryID) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the order objectID, query, position, queryID with the usual
        // multiply-by-31 step; position, already an Int, is added directly.
        var result = objectID.hashCode()
        result = 31 * result + query.hashCode()
        result = 31 * result + position
        result = 31 * result + queryID.hashCode()
        return result
    }

    /**
     * The printed label differs from the class name.
     */
    override fun toString(): String =
        "SearchAnalyticsResultSelected(" +
            "objectID=$objectID, " +
            "query=$query, " +
            "position=$position, " +
            "queryID=$queryID" +
            ")"
}
