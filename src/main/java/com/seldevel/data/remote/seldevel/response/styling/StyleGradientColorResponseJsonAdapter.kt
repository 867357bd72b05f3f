/*
 * Converts StyleGradientColorResponse to and from a JSON object with the keys colors, startPoint
 * and endPoint, using Moshi. fromJson matches each key against options and hands the value to a
 * list adapter or a string adapter, then builds the response only if all three keys were seen.
 * toJson writes the same three keys in a fixed order, and one string adapter serves both point
 * fields.
 */
package com.seldevel.data.remote.seldevel.response.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StyleGradientColorResponseJsonAdapter(
    moshi: Moshi
): JsonAdapter<StyleGradientColorResponse>() {

    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * branches in fromJson: 0 for colors, 1 for startPoint and 2 for endPoint.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "colors",
        "startPoint",
        "endPoint"
    )

    private val listOfStyleColorResponseAdapter: JsonAdapter<List<StyleColorResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StyleColorResponse::class.java
            ),
            emptySet(),
            "colors"
        )

    /**
     * Reused for endPoint as well; the field name passed here is only the one named at lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "startPoint"
    )

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(StyleGradientColorResponse)")
    }

    override fun fromJson(reader: JsonReader):
        StyleGradientColorResponse {
        // Each field stays null until its key is read, so the final checks can tell a missing key
        // apart from one that was read.
        var colors: List<StyleColorResponse>? = null
        var startPoint: String? = null
        var endPoint: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it along with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, and a repeated key
                    // overwrites the earlier value.
                    colors = listOfStyleColorResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "colors",
                        "colors",
                        reader
                    )
                }
                1 -> {
                    startPoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startPoint",
                        "startPoint",
                        reader
                    )
                }
                2 -> {
                    endPoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endPoint",
                        "endPoint",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Any key never seen throws missingProperty, which happens only after the whole object has
        // been consumed.
        return StyleGradientColorResponse(
            colors = colors ?: throw Util.missingProperty("colors", "colors", reader),
            startPoint = startPoint ?: throw Util.missingProperty("startPoint", "startPoint", reader),
            endPoint = endPoint ?: throw Util.missingProperty("endPoint", "endPoint", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StyleGradientColorResponse?
    ) {
        // Passing null fails, so callers must wrap this adapter with nullSafe() to write a JSON
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has all three keys.
        writer.beginObject()
        writer.name("colors")
        listOfStyleColorResponseAdapter.toJson(writer, value_.colors)
        writer.name("startPoint")
        stringAdapter.toJson(writer, value_.startPoint)
        writer.name("endPoint")
        stringAdapter.toJson(writer, value_.endPoint)
        writer.endObject()
    }
}
