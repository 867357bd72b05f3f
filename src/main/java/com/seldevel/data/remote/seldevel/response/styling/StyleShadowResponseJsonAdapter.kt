/*
 * Converts a JSON object with color, radius, x and y keys into a StyleShadowResponse and back,
 * using Moshi. Reading walks the object once, matching each key against a fixed option list and
 * handing values to a color adapter and one shared Double adapter. A bit mask records which of
 * radius, x and y appeared. When all three appeared the normal constructor runs; otherwise a
 * reflectively found constructor, cached in a volatile field, gets the mask so absent ones fall
 * back to defaults.
 */
package com.seldevel.data.remote.seldevel.response.styling

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

import com.squareup.moshi.internal.Util

import app.image.HashUtils

class StyleShadowResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StyleShadowResponse>() {
    /**
     * selectName below returns the index in this list: 0 color, 1 radius, 2 x, 3 y, and -1 for any
     * other key.
     */
    private val options: Options = Options.of("color", "radius", "x", "y")

    private val styleColorResponseAdapter: JsonAdapter<StyleColorResponse> =
        moshi.adapter(
            StyleColorResponse::class.java,
            emptySet(),
            "color",
        )

    /**
     * One Double adapter serves radius, x and y alike, though it is requested under the name
     * radius only.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "radius",
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; threads racing here may
     * each look it up, and the later write replaces the earlier.
     */
    @Volatile
    private var constructorRef: Constructor<StyleShadowResponse>? = null

    override fun fromJson(reader: JsonReader): StyleShadowResponse {
        var color: StyleColorResponse? = null
        var radius: Double? = 0.0
        var x: Double? = 0.0
        var y: Double? = 0.0
        // Each read of a defaulted property clears its bit
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for color throws at once, while an absent color is only caught after
                // the loop.
                0 -> color = styleColorResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "color",
                        "color",
                        reader,
                    )
                1 -> {
                    radius = doubleAdapter.fromJson(reader)
                    if (radius == null) {
                        throw Util.unexpectedNull(
                            "radius",
                            "radius",
                            reader,
                        )
                    }

                    // Bit value 2 stands for radius, 4 for x and 8 for y; the color bit is never
                    // cleared.
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    x = doubleAdapter.fromJson(reader)
                    if (x == null) {
                        throw Util.unexpectedNull(
                            "x",
                            "x",
                            reader,
                        )
                    }

                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    y = doubleAdapter.fromJson(reader)
                    if (y == null) {
                        throw Util.unexpectedNull(
                            "y",
                            "y",
                            reader,
                        )
                    }

                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // Unknown keys are consumed with their values and dropped, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: use the primary constructor
        return if (mask0 == -15) {
            // Reached only when mask0 is -15, which is -1 with bits 2, 4 and 8 cleared, so radius,
            // x and y were each read and null-checked and the !! operators cannot throw here.
            StyleShadowResponse(
                color = color ?: throw Util.missingProperty(
                    "color",
                    "color",
                    reader,
                ),
                radius = radius!!,
                x = x!!,
                y = y!!,
            )
        } else {
            // Example: an object with only color and x leaves mask0 at -5, with bits 2 and 8 still
            // set, so this branch runs and radius and y take their defaults.
            val localConstructor: Constructor<StyleShadowResponse> =
                this.constructorRef ?: StyleShadowResponse::class.java.getDeclaredConstructor(
                    StyleColorResponse::class.java,
                    Double::class.java,
                    Double::class.java,
                    Double::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter; a missing color throws missingProperty
            // while the arguments are evaluated, before any instance is built.
            localConstructor.newInstance(
                color ?: throw Util.missingProperty(
                    "color",
                    "color",
                    reader,
                ),
                radius,
                x,
                y,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StyleShadowResponse?,
    ) {
        // Null is rejected rather than written; wrapping this adapter with nullSafe lets null be
        // emitted.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("color")
        styleColorResponseAdapter.toJson(writer, value_.color)

        writer.name("radius")
        doubleAdapter.toJson(writer, value_.radius)

        writer.name("x")
        doubleAdapter.toJson(writer, value_.x)

        writer.name("y")
        doubleAdapter.toJson(writer, value_.y)

        writer.endObject()
    }

    /**
     * The number 41 equals the length of the label string.
     */
    override fun toString(): String =
        HashUtils.buildString(41, "GeneratedJsonAdapter(StyleShadowResponse)", "toString(...)")
}
