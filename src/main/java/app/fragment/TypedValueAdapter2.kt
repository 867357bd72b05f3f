/*
 * Converts a Tag, made of a __typename and a fragment value, to and from JSON. toJson writes
 * __typename and then the fragment's id, raw type string and value as sibling keys of the same
 * object. fromJson reads __typename first, rewinds the reader, and hands the whole object to
 * TypedValueAdapter to build the fragment.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object TypedValueAdapter2 : Adapter<Tag> {
    /**
     * Only __typename is read in the first pass; the fragment's keys are read by TypedValueAdapter
     * after the rewind.
     */
    val keys = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TypedValueAdapter.RESPONSE_NAMES
        val typedValue = value.tagFragment
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, typedValue.id)
        writer.name("type")
        writer.value(typedValue.type.rawValue)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, typedValue.value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tag {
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
        val tagFragment = TypedValueAdapter.fromJson(reader, customScalarAdapters)
        // If __typename was absent, the !! throws even though the fragment has already been
        // parsed.
        return Tag(typename!!, tagFragment)
    }
}
