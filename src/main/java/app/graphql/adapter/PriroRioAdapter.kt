package app.graphql.adapter

import com.apollographql.apollo3.api.NullableAdapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import app.graphql.PriroRio
import app.graphql.PriroRioData

/**
 * Reads and writes the single nullable "priroRio" field, using BannerAdapter for the nested object.
 */
object PriroRioAdapter : Adapter<PriroRioData> {
    val fieldNames = listOf(
        "priroRio"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PriroRioData) {
        writer.name("priroRio")
        NullableAdapter(ObjectAdapter(BannerAdapter, false))
            .toJson(writer, customScalarAdapters, value.priroRio)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriroRioData {
        var _priroRio: PriroRio? = null

        // Returns on the first name outside fieldNames, so a missing or null "priroRio" yields
        // PriroRioData with a null priroRio.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _priroRio = NullableAdapter(ObjectAdapter(BannerAdapter, false))
                        .fromJson(reader, customScalarAdapters)
                }

                else -> return PriroRioData(
                    priroRio = _priroRio
                )
            }
        }
    }
}
