/*
 * Converts one content object between JSON and Content, which pairs the object's __typename with a
 * fragment value built by ContentListsAdapter. fromJson reads __typename, rewinds the reader and
 * hands the same object to ContentListsAdapter. toJson writes __typename and then lets the
 * fragment adapter write into that same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.ContentListsAdapter
import app.graphql.Content

object ContentSectionsAdapter : Adapter<Content> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment reads the same object
        reader.rewind()
        // The rewind works only on a buffered reader. ContentWrapperAdapter supplies one by
        // wrapping this adapter in ObjectAdapter with buffered set to true.
        val contentFragment = ContentListsAdapter.fromJson(reader, customScalarAdapters)

        // If __typename never appeared, the !! throws instead of building a Content.
        return Content(
                __typename = typename!!,
                contentFragment = contentFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Content) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // write fragment data
        ContentListsAdapter.toJson(writer, customScalarAdapters, value.contentFragment)
    }
}
