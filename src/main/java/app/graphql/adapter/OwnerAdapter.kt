/*
 * Converts one reflection item into ReflectionItem, which holds its __typename plus a reflection
 * fragment. Reading scans the object for __typename, rewinds, and then hands the whole object to
 * ReflectionFragmentAdapter.fromReader. Writing does not call that fragment adapter; instead it
 * writes the fragment's id, hash and type directly into the same object. ReflectionPlaylistAdapter
 * wraps this adapter in a buffered ObjectAdapter, which is what lets the rewind work.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ReflectionItem

internal object OwnerAdapter : Adapter<ReflectionItem> {
    val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReflectionItem
    ) {
        with(value) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, __typename)
            app.fragment.ReflectionFragmentAdapter.RESPONSE_NAMES

            val _context = reflectionFragment

            // Fragment fields are written inline
            with(_context) {
                // These keys are written by hand rather than by the fragment adapter, so they must
                // match the keys fromReader expects, or a written item will not read back.
                writer.name("id")
                StringAdapter.toJson(writer, customScalarAdapters, id)
                writer.name("hash")
                StringAdapter.toJson(writer, customScalarAdapters, hash)
                writer.name("type")
                // type is written as its rawValue string.
                type.run { writer.value(rawValue) }
            }
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReflectionItem =
        with(reader) {
            var __typename: String? = null
            loop@ while (true) {
                when (selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // The fragment adapter reads the same object again from its start
            rewind()
            val reflectionFragment = app.fragment.ReflectionFragmentAdapter.fromReader(reader, customScalarAdapters)

            ReflectionItem(__typename = __typename!!, reflectionFragment = reflectionFragment)
        }
}
