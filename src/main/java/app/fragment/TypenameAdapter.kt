/*
 * Converts an Image5, made of a __typename and an image fragment, to and from JSON. toJson writes
 * __typename and then lets ImageAdapter write the fragment. fromJson reads only __typename,
 * rewinds the reader, and lets ImageAdapter parse the whole object again.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object TypenameAdapter : Adapter<Image5> {
    /**
     * Index 0 from selectName is __typename; any other result ends the first pass.
     */
    val keys = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Image5
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ImageAdapter.RESPONSE_NAMES
        ImageAdapter.toJson(writer, customScalarAdapters, value.imageFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image5 {
        var typename: String? = null
        chooseType@ while (true) {
            val __type = reader.selectName(keys)
            when (__type) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    continue@chooseType
                }
                else -> break@chooseType
            }
        }
        // Go back to the start of the object so the fragment adapter reads it whole.
        reader.rewind()
        val imageFragment = ImageAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes the !! throw after the fragment has already been parsed.
        return Image5(typename!!, imageFragment)
    }
}
