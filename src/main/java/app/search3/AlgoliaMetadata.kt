/*
 * Holds an Algolia query ID and a map from result id to position, and compares, hashes and prints
 * by value on both fields.
 */
package app.search3

class AlgoliaMetadata(
    val queryID: String,
    val indexes: Map<String, Int>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlgoliaMetadata) return false

        return indexes == other.indexes && queryID == other.queryID
    }

    override fun hashCode(): Int {
        var result = indexes.hashCode()
        // Folding the two field hashes with 31 keeps the hash consistent with equals, which
        // compares the same two fields.
        result = 31 * result + queryID.hashCode()
        return result
    }

    override fun toString(): String = "AlgoliaMetadata(indexes=$indexes, queryID=$queryID)"
}
