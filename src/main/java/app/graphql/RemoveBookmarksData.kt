/*
 * Mutation payload that carries the list of RemoveBookmark results. Two payloads are equal only
 * when their lists hold equal entries in the same order.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


class RemoveBookmarksData(
    val removeBookmarks: List<RemoveBookmark>
) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RemoveBookmarksData) {
            return false
        }
        if (removeBookmarks != other.removeBookmarks) {
            return false
        }
        return true
    }

    override fun hashCode(): Int{
        var result = removeBookmarks.hashCode()
        return result
    }

    override fun toString(): String = "Data(removeBookmarks=$removeBookmarks)"
}
