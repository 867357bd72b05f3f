/*
 * Builds a PostDaySessionContent from a JSON object in two passes. A first pass picks out
 * "__typename", then the reader is rewound and CourseTextFieldsAdapter parses the same object into
 * the fragment. ContentUpdateInputAdapter wraps this adapter in ObjectAdapter(..., true), which
 * buffers each element so that rewind can return to its start. toJson mirrors this by writing the
 * typename and then the fragment fields into one object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.fragment.CourseTextFieldsAdapter
import app.graphql.PostDaySessionContent

object ContentRefAdapter : Adapter<PostDaySessionContent> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PostDaySessionContent {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without this rewind, the fragment adapter would start after the names already consumed.
        reader.rewind()
        val courseTextFieldsFragment = CourseTextFieldsAdapter.fromJson(reader, customScalarAdapters)

        // Fails with NullPointerException when "__typename" is absent.
        return PostDaySessionContent(__typename!!, courseTextFieldsFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostDaySessionContent,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragment fields are written after "__typename", with no name of their own.
        CourseTextFieldsAdapter.toJson(writer, customScalarAdapters, value.caldeLixPostContentFragment)
    }
}
