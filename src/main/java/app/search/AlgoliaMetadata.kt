/*
 * Holds a query ID and an index map as one value, with equality, hashing and text form built from
 * both fields.
 */
package app.search

class AlgoliaMetadata(queryID: String, indexes: Map<*, *>) {
    @JvmField val indexes: Any = indexes
    @JvmField val queryID: String = queryID

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is AlgoliaMetadata) {
                if (indexes == other.indexes && queryID == other.queryID) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields that equals compares, so equal objects always hash the same.
        return queryID.hashCode() + indexes.hashCode() * 31
    }

    override fun toString(): String {
        return "AlgoliaMetadata(indexes=$indexes, queryID=$queryID)"
    }
}
