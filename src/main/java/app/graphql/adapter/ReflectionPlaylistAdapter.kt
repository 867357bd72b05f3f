/*
 * Converts a reflections object into Reflections, which holds an expiry timestamp and a list of
 * ReflectionItem. The timestamp is a kotlinx.datetime Instant carried as a JSON string: toString
 * turns it into text and Instant.parse turns the text back. The items array goes through
 * ListAdapter and a buffered ObjectAdapter around OwnerAdapter, because OwnerAdapter rewinds over
 * each item.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.Reflections
import app.graphql.ReflectionItem
import kotlinx.datetime.Instant

internal object ReflectionPlaylistAdapter : Adapter<Reflections> {
    val RESPONSE_NAMES: List<String> =
        listOf("expiry_date", "items")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Reflections
    ) {
        with(value) {
            writer.name("expiry_date")
            // The timestamp is written via toString(), so Instant.parse must accept that form
            // for a write-then-read round trip to succeed.
            expiry_date.run { writer.value(toString()) }
            writer.name("items")
            // Buffering (true) must match the read side, so that both directions wrap OwnerAdapter
            // the same way.
            ListAdapter(ObjectAdapter(
                    OwnerAdapter, true)).toJson(writer, customScalarAdapters, items)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Reflections =
        with(reader) {
            var expiryDate: Instant? = null
            var items: List<ReflectionItem>? = null

            loop@ while (true) {
                when (selectName(RESPONSE_NAMES)) {
                    // nextString()!! throws on a JSON null, and Instant.parse throws when the text
                    // is not an ISO-8601 instant, so a bad expiry_date fails the whole read.
                    0 -> expiryDate = Instant.parse(nextString()!!)
                    1 -> items = ListAdapter(ObjectAdapter(
                            OwnerAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both fields are required; if either key is missing, its !! throws.
            Reflections(expiry_date = expiryDate!!, items = items!!)
        }
}
