/*
 * Maps the top-level data object, which holds a single content field, to AllPacksData. The content
 * object itself is read and written by ContentSectionsAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Content
import app.graphql.AllPacksData

object ContentWrapperAdapter : Adapter<AllPacksData> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllPacksData {
        var content: Content? = null
        while (true) {
            // The true flag makes ObjectAdapter buffer the nested object, which
            // ContentSectionsAdapter needs so that its rewind can replay the object for the
            // fragment.
            when (reader.selectName(RESPONSE_NAMES)) {
                // Content is nullable, so an absent or null field yields AllPacksData with null
                // content.
                0 -> content = NullableAdapter(ObjectAdapter(ContentSectionsAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AllPacksData(content = content)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllPacksData) {
        writer.name("content")
        // Writing goes through the same NullableAdapter and buffered ObjectAdapter stack, so a
        // null content is written as JSON null under the content name.
        NullableAdapter(ObjectAdapter(ContentSectionsAdapter, true)).toJson(writer, customScalarAdapters, value.content)
    }
}
