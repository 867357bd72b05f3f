/*
 * Converts TraitResponse to and from a JSON object with type and config keys using Moshi. The type
 * value goes through a String adapter and must be present and non-null. The config value goes
 * through a nullable Map<String, Any> adapter, so a JSON null is accepted. A bit mask records
 * whether config appeared: if it did, the ordinary constructor runs; otherwise a cached,
 * reflectively found constructor gets the mask so config takes its default.
 */
package com.seldevel.data.remote.seldevel.response.trait

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import app.image.HashUtils

class TraitResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TraitResponse>() {
    private val options: Options = Options.of("type", "config")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * Built for the parameterized type Map<String, Any> with a nullable result, so no null check
     * follows its use below.
     */
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "config",
        )

    @Volatile
    private var constructorRef: Constructor<TraitResponse>? = null

    override fun fromJson(reader: JsonReader): TraitResponse {
        var type: String? = null
        var config: Map<String, Any>? = null
        // Reading the defaulted "config" property clears its bit
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> {
                    config = nullableMapOfStringAnyAdapter.fromJson(reader)
                    // Bit value 2 stands for config and is cleared even when the value read is
                    // null, so an explicit null is kept instead of the default.
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present: use the primary constructor
        return if (mask0 == -3) {
            // mask0 is -3 exactly when config was seen, being -1 with bit 2 cleared; for
            // {"type":"a"} alone it stays -1 and the other branch runs.
            TraitResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                config = config,
            )
        } else {
            // Looked up once by the parameter types String, Map, an int mask and Moshi's marker
            // class, then cached; being volatile, the cached value is visible to other threads.
            val localConstructor: Constructor<TraitResponse> =
                this.constructorRef ?: TraitResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter, and a missing type throws before the
            // constructor is invoked.
            localConstructor.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                config,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TraitResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        // Both keys are always handed to the writer, and config is passed to the nullable adapter
        // even when null.
        writer.name("config")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.config)

        writer.endObject()
    }

    /**
     * The number 35 equals the length of the label string.
     */
    override fun toString(): String =
        HashUtils.buildString(35, "GeneratedJsonAdapter(TraitResponse)", "toString(...)")
}
