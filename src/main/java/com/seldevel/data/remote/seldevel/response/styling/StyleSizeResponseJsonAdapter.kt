/*
 * Reads and writes StyleSizeResponse as a JSON object with width and height keys through Moshi.
 * Both values pass through one shared Double adapter. Neither property has a default, so no bit
 * mask or reflective constructor is needed, and the class constructor is called directly after the
 * loop. Unknown keys are skipped, while a null value or an absent key throws.
 */
package com.seldevel.data.remote.seldevel.response.styling

import kotlin.collections.emptySet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

import app.image.HashUtils

class StyleSizeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StyleSizeResponse>() {
    /**
     * selectName yields 0 for width, 1 for height and -1 for any other key.
     */
    private val options: Options = Options.of("width", "height")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "width",
        )

    override fun fromJson(reader: JsonReader): StyleSizeResponse {
        var width: Double? = null
        var height: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull at once, naming the property.
                0 ->
                    width =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "width",
                                "width",
                                reader,
                            )

                1 ->
                    height =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "height",
                                "height",
                                reader,
                            )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may come in any order, and a repeated key keeps its last value; an absent key
        // throws missingProperty here.
        return StyleSizeResponse(
            width = width ?: throw Util.missingProperty(
                "width",
                "width",
                reader,
            ),
            height = height ?: throw Util.missingProperty(
                "height",
                "height",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StyleSizeResponse?,
    ) {
        // Null is rejected; callers that need null output must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("width")
        doubleAdapter.toJson(writer, value_.width)

        writer.name("height")
        doubleAdapter.toJson(writer, value_.height)

        writer.endObject()
    }

    /**
     * The number 39 equals the length of the label string.
     */
    override fun toString(): String =
        HashUtils.buildString(39, "GeneratedJsonAdapter(StyleSizeResponse)", "toString(...)")
}
