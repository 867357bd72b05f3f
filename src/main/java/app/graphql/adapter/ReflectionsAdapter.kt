/*
 * Converts a response holding a reflections object into ReflectionsData, passing the inner object
 * to ReflectionPlaylistAdapter in both directions. The ObjectAdapter here is unbuffered. Buffering
 * happens one level down, where each item is wrapped so that OwnerAdapter can rewind.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Reflections
import app.graphql.ReflectionsData

internal object ReflectionsAdapter : Adapter<ReflectionsData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "reflections"
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReflectionsData
    ) {
        writer.name("reflections")
        ObjectAdapter(ReflectionPlaylistAdapter, false).toJson(writer, customScalarAdapters, value.reflections)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReflectionsData {
        var reflections: Reflections? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> reflections = ObjectAdapter(ReflectionPlaylistAdapter, false).fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // A missing reflections key throws at the !!, so the result always holds a Reflections
        // value.
        return ReflectionsData(reflections = reflections!!)
    }
}
