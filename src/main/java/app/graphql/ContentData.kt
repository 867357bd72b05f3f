/*
 * Query result whose content may be null; toString labels it Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class ContentData(
    val content: ContentQuotes?
) : Query.Data {
    override fun toString(): String {
        return "Data(content=$content)"
    }
}
