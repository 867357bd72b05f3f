package app.scalar

import app.apollo.Adapter
import app.apollo.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.layout.BoxAlignment
import app.time.Timestamp

/**
 * Adapts a custom scalar carried as a JSON string, parsing it with the given mapper on read and
 * writing value.toString() on write.
 */
class ScalarAdapter<T> private constructor(private val mapper: (String) -> T) : Adapter<T> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
        // A JSON null fails here rather than reaching the mapper.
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
        val TimestampAdapter = ScalarAdapter { Timestamp.parse(it) }
        /**
         * Named as a timestamp adapter, but it parses BoxAlignment values.
         */
        val RawTimestamp = ScalarAdapter { BoxAlignment.parse(it) }
    }
}
