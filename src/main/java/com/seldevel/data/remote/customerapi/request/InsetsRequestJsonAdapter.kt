/*
 * Maps InsetsRequest to and from a JSON object with four integer keys, all required. One integer
 * adapter from the supplied Moshi instance handles every field in both directions. fromJson
 * accepts the keys in any order and skips unknown ones, then builds the request only after the
 * object closes. toJson writes left, right, top and bottom in that order.
 */
package com.seldevel.data.remote.customerapi.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class InsetsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InsetsRequest>() {
    /**
     * selectName returns these indices: for {"top":2,"left":4,"right":0,"bottom":8} it yields 2,
     * 0, 1, 3, while an extra key such as "start" yields -1.
     */
    private val options: Options = Options.of("left", "right", "top", "bottom")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "left")

    /**
     * The capacity of 35 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(InsetsRequest)") }

    override fun fromJson(reader: JsonReader): InsetsRequest {
        var left: Int? = null
        var right: Int? = null
        var top: Int? = null
        var bottom: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> left = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("left","left",reader)

                1 -> right = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("right","right",reader)

                2 -> top = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top","top",reader)

                3 -> bottom = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bottom","bottom",reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName followed by skipValue drops the unknown key and its value together,
                    // which keeps the reader lined up on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here: an input lacking "bottom" throws via missingProperty, while
        // an explicit JSON null has already thrown inside the loop.
        return InsetsRequest(
            left = left ?: throw Util.missingProperty("left","left",reader),
            right = right ?: throw Util.missingProperty("right","right",reader),
            top = top ?: throw Util.missingProperty("top","top",reader),
            bottom = bottom ?: throw Util.missingProperty("bottom","bottom",reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InsetsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("left")
        intAdapter.toJson(writer, value_.left)
        writer.name("right")
        intAdapter.toJson(writer, value_.right)
        writer.name("top")
        intAdapter.toJson(writer, value_.top)
        writer.name("bottom")
        intAdapter.toJson(writer, value_.bottom)
        writer.endObject()
    }
}
