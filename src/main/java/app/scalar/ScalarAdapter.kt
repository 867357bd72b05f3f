/*
 * Converts GraphQL custom scalars between JSON strings and typed values for Apollo: reading hands
 * the string to the mapper, writing emits the value's toString().
 */
package app.scalar

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlinx.datetime.Instant

class ScalarAdapter<T> private constructor(private val mapper: (String) -> T) : Adapter<T> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        // If nextString() yields null, the !! assertion throws before the mapper runs.
        return mapper(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: T,
    ) {
        writer.value(value.toString())
    }

    companion object {
        /**
         * Instant.parse throws on text that is not an ISO-8601 instant.
         */
        val valueAdapter = ScalarAdapter { Instant.parse(it) }
    }
}
