/*
 * Query result holding the contentPointers list; toString prints it under the Data label.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class ContentPointersData(
    val contentPointers: List<ContentPointer>
) : Query.Data {
    override fun toString(): String = "Data(contentPointers=$contentPointers)"
}
