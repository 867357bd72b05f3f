/*
 * Turns the five fields of one content pointer object into a ContentPointer and back. Strings and
 * the Boolean go through Apollo's built-in adapters, while last_played_at is handled by hand as
 * ISO-8601 text, read with Instant.parse and written with Instant.toString. It does not open or
 * close the object itself and relies on the wrapping ObjectAdapter, as ContentPointersAdapter
 * supplies.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ContentPointer
import kotlinx.datetime.Instant

object PlayableItemAdapter : Adapter<ContentPointer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentPointer {
        var hash: String? = null
        var id: String? = null
        var parent_hash: String? = null
        var last_played_at: Instant? = null
        var hide_from_up_next: Boolean? = null
        while (true) {
            // Branch numbers follow RESPONSE_NAMES: 0 is hash, 1 is id, 2 is parent_hash, 3 is
            // last_played_at and 4 is hide_from_up_next, so the list and the when must change
            // together.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hash = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> parent_hash = StringAdapter.fromJson(reader, customScalarAdapters)
                // A null last_played_at throws here. It is parsed by Instant.parse and not by a
                // scalar adapter, so customScalarAdapters plays no part in it.
                3 -> last_played_at = Instant.parse(reader.nextString()!!)
                4 -> hide_from_up_next = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Every field is required: any name missing from the object leaves its variable null, and
        // the matching !! throws.
        return ContentPointer(hash!!, id!!, parent_hash!!, last_played_at!!, hide_from_up_next!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentPointer) {
        // Fields are written in the same order as RESPONSE_NAMES.
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("parent_hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.parent_hash)
        writer.name("last_played_at")
        // Written with toString, so it has to stay in a form that Instant.parse reads back.
        value.last_played_at.toString().let { writer.value(it) }
        writer.name("hide_from_up_next")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hide_from_up_next)
    }

    val RESPONSE_NAMES = listOf("hash", "id", "parent_hash", "last_played_at", "hide_from_up_next")
}
