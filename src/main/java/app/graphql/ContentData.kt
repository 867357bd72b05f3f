package app.graphql

import app.network.apollo.ResponseBody

/**
 * content is nullable, so a null content parses to null.
 */
data class ContentData(
    val content: ContentQuotes?
) : ResponseBody {
    override fun toString(): String {
        return "Data(content=$content)"
    }
}
