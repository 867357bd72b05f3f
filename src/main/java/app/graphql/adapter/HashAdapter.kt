/*
 * Converts an object with a single required hash string to and from UpdateContentPointer, and
 * serves as the element adapter for the updateContentPointer list.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UpdateContentPointer

object HashAdapter : Adapter<UpdateContentPointer> {
    val RESPONSE_NAMES = listOf("hash")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateContentPointer {
        var hash: String? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The hash is read as a plain string and is not checked or decoded here.
                0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // An element with no hash field makes the !! throw, and that exception fails the whole
        // list read.
        return UpdateContentPointer(hash = hash!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateContentPointer) {
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)
    }
}
