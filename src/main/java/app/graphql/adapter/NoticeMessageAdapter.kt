/*
 * fromJson loops over the object's names, keeps the "message" string and requires it to be
 * present. toJson writes only that field, so its output has the same one-field shape.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ResetPriroRioResult

/**
 * Maps a response object with a single "message" field to ResetPriroRioResult.
 */
public object NoticeMessageAdapter : Adapter<ResetPriroRioResult> {
    private val RESPONSE_NAMES: List<String> = listOf("message")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ResetPriroRioResult {
        var _message: String? = null
        // Any selectName result other than 0 ends the loop. A repeated "message" keeps the last
        // value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws NullPointerException when no "message" was read, so ResetPriroRioResult is
        // never built with a missing message.
        return ResetPriroRioResult(
            message = _message!!
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ResetPriroRioResult
    ) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
}
