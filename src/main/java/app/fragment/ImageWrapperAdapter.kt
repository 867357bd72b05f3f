/*
 * Converts an Image to and from one JSON object. __typename is read first, the reader is rewound,
 * and ImageAdapter then reads the fragment's fields from that same object. PackCardAdapter wraps
 * this adapter with obj(true), buffering the object so the rewind has data to return to.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


internal object ImageWrapperAdapter : Adapter<Image> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start.
        reader.rewind()

        val imageFragment = ImageAdapter.fromJson(reader, customScalarAdapters)

        // typename!! throws when the object had no __typename key.
        return Image(
            __typename = typename!!,
            imageFragment = imageFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // ImageAdapter writes into the object that already holds __typename.
        ImageAdapter.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
