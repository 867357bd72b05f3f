/*
 * Describes the RemoveBookmarks GraphQL mutation, which removes a batch of bookmarks described by
 * RemoveBookmarkItemInput entries and selects only id from the result. The list is serialized as
 * the single variable items, and RemoveBookmarksAdapter parses the reply into RemoveBookmarksData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.RemoveBookmarksAdapter
import app.api.input.adapter.SchemaTypes
import java.util.ArrayList
import app.api.input.RemoveBookmarkItemInput

data class RemoveBookmarksMutation(val items: ArrayList<RemoveBookmarkItemInput>) : Mutation<RemoveBookmarksData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun name(): String = "RemoveBookmarks"

    override fun document(): String =
        "mutation RemoveBookmarks(${'$'}items: [RemoveBookmarkItemInput!]!) { removeBookmarks(items: ${'$'}items) { id } }"

    override fun id(): String =
        "1f7dc9b0135f2229d48b0c4dc7b49423c45d56538b6d39f8f4d70bf481aeb4dd"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("items")
        // Each element goes through the shared SchemaTypes input adapter inside a ListAdapter, so
        // an empty list is written as []. The document type [RemoveBookmarkItemInput!]! allows
        // neither a null list nor null entries.
        ListAdapter(ObjectAdapter(SchemaTypes.removeBookmarkItemInputAdapter, false)).toJson(writer, customScalarAdapters, items)
    }

    override fun adapter(): Adapter<RemoveBookmarksData> = ObjectAdapter(RemoveBookmarksAdapter, false)
}
