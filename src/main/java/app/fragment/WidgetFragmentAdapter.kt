/*
 * Builds an Image2 by reading the __typename key and then handing that same object to ImageAdapter
 * for the remaining fragment fields.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object WidgetFragmentAdapter: Adapter<app.fragment.Image2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.fragment.Image2 {
        var typename: String? = null
        while (true) {
            // The loop looks only for __typename, and the value is required, so its absence throws
            // NullPointerException at the !! below.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it too
        reader.rewind()
        val imageFragment = ImageAdapter.fromJson(reader, customScalarAdapters)
        return app.fragment.Image2(
            typename = typename!!,
            imageFragment = imageFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.fragment.Image2) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same object right after __typename, not under a nested
        // key, matching how fromJson reads both from one object.
        ImageAdapter.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
