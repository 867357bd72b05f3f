/*
 * Converts PushRequest to and from a JSON object with the keys device_id and test_id, using Moshi
 * string adapters for both values. fromJson accepts the keys in any order, skips unknown ones, and
 * records in a bitmask whether test_id appeared. That bit decides between the primary constructor
 * and a cached default-arguments constructor found by reflection. toJson writes both keys every
 * time.
 */
package com.seldevel.data.remote.seldevel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class PushRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("device_id", "test_id")

    private val deviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "deviceId")

    /**
     * Unlike deviceIdAdapter, its result may be null, so a JSON null for test_id is accepted and
     * stored as token.
     */
    private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "token")

    @Volatile
    private var constructorRef: Constructor<PushRequest>? = null

    override fun fromJson(reader: JsonReader): PushRequest {
        reader.beginObject()

        var deviceId: String? = null
        var token: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once; a missing key is reported only after the object
                // ends.
                0 -> deviceId = deviceIdAdapter.fromJson(reader) ?: throw unexpectedNull("deviceId", "device_id", reader)
                1 -> {
                    token = tokenAdapter.fromJson(reader)
                    // Bit 2 is cleared even when the value read was null, because the key itself
                    // was present.
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -3 is -1 with bit 2 cleared: test_id was present, so token is passed directly, possibly
        // as null.
        if (mask == -3) {
            return PushRequest(
                deviceId = deviceId ?: throw missingProperty("deviceId", "device_id", reader),
                token = token,
            )
        }
        // Reached when test_id was absent: mask stays -1, so the constructor applies token's
        // default value.
        val localConstructor: Constructor<PushRequest> =
            constructorRef ?: kotlin.run {
                val constructor =
                    PushRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
                constructor
            }
        @Suppress("NULL_FOR_NONNULL_TYPE")
        return localConstructor.newInstance(deviceId ?: throw missingProperty("deviceId", "device_id", reader), token, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PushRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("device_id")
        deviceIdAdapter.toJson(writer, value.deviceId)

        // token is handed to the adapter even when it is null; whether a null is actually written
        // depends on the writer's settings.
        writer.name("test_id")
        tokenAdapter.toJson(writer, value.token)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushRequest)"
}
