package app.graphql

import com.apollographql.apollo3.api.Query

/**
 * Response root of the allPacks query: the whole content, or null when the server sends none.
 */
data class AllPacksData(
    val content: Content?
) : Query.Data {
    override fun toString(): String = "Data(content=$content)"
}
