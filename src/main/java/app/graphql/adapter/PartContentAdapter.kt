/*
 * Builds a PostPartContent in two passes over one JSON object. "__typename" is read first, then
 * the reader is rewound and CourseTextFieldsAdapter parses the same object into the fragment.
 * ContentUpdateInputAdapter wraps this adapter in a buffered ObjectAdapter, which makes that
 * rewind possible. toJson writes the typename followed by the fragment fields in the same object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.CourseTextFieldsAdapter
import app.graphql.PostPartContent

object PartContentAdapter : Adapter<PostPartContent> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PostPartContent {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Returns to the first field so the fragment adapter reads the full object.
        reader.rewind()
        val courseTextFieldsFragment = CourseTextFieldsAdapter.fromJson(reader, customScalarAdapters)

        // Throws NullPointerException if "__typename" was never seen.
        return PostPartContent(__typename!!, courseTextFieldsFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostPartContent,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The fragment writes its fields with no name of its own.
        CourseTextFieldsAdapter.toJson(writer, customScalarAdapters, value.caldeLixPostContentFragment)
    }
}
