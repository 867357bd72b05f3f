/*
 * Converts CaptureRequest to and from JSON objects with Moshi. The constructor gets one delegate
 * adapter per field type from the given Moshi instance, and both directions pass each field
 * through those delegates. Reading collects fields into local nullable slots in whatever order the
 * keys arrive. It builds the object only after the whole JSON object is consumed, so every
 * required field must have appeared. Writing emits the seven keys in a fixed order.
 */
package com.seldevel.data.remote.customerapi.request

import com.seldevel.ViewElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.util.Date
import java.util.UUID

class CaptureRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CaptureRequest>() {
    /**
     * The index order here matches the when branches in fromJson: selectName returns the position,
     * so "layout" gives 4, and any key not listed gives -1.
     */
    private val options: Options = Options.of("id", "appId", "displayName", "screenshotImageUrl", "layout", "metadata", "timestamp")

    private val idAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")

    /**
     * Shared by appId and displayName, both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

    /**
     * Declared nullable because screenshotImageUrl is the only field that fromJson accepts as JSON
     * null or leaves out.
     */
    private val screenshotImageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "screenshotImageUrl")

    private val layoutAdapter: JsonAdapter<ViewElement> = moshi.adapter(ViewElement::class.java, emptySet(), "layout")

    private val metadataAdapter: JsonAdapter<CaptureMetadataRequest> = moshi.adapter(CaptureMetadataRequest::class.java, emptySet(), "metadata")

    private val timestampAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "timestamp")

    /**
     * The capacity of 36 equals the exact length of the appended text.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(CaptureRequest)") }

    /**
     * Each slot stays null until its key is read, and a repeated key overwrites the earlier value.
     * A JSON null for any key except screenshotImageUrl throws via unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): CaptureRequest {
        var id: UUID? = null
        var appId: String? = null
        var displayName: String? = null
        var screenshotImageUrl: String? = null
        var layout: ViewElement? = null
        var metadata: CaptureMetadataRequest? = null
        var timestamp: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id","id",reader)

                1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId","appId",reader)

                2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName","displayName",reader)

                3 -> screenshotImageUrl = screenshotImageUrlAdapter.fromJson(reader)

                4 -> layout = layoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout","layout",reader)

                5 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata","metadata",reader)

                6 -> timestamp = timestampAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp","timestamp",reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed so the reader moves past the whole unknown entry,
                    // nested objects or arrays included, before the next selectName.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key absent from the input, such as an object with no "timestamp", throws via
        // missingProperty here instead of building a partial request; screenshotImageUrl simply
        // stays null.
        return CaptureRequest(
            id = id ?: throw Util.missingProperty("id","id",reader),
            appId = appId ?: throw Util.missingProperty("appId","appId",reader),
            displayName = displayName ?: throw Util.missingProperty("displayName","displayName",reader),
            screenshotImageUrl = screenshotImageUrl,
            layout = layout ?: throw Util.missingProperty("layout","layout",reader),
            metadata = metadata ?: throw Util.missingProperty("metadata","metadata",reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp","timestamp",reader)
        )
    }

    /**
     * Rejects a null value. Otherwise it writes all seven fields in option order, the nullable
     * screenshotImageUrl included, each through its delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CaptureRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("displayName")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("screenshotImageUrl")
        screenshotImageUrlAdapter.toJson(writer, value_.screenshotImageUrl)
        writer.name("layout")
        layoutAdapter.toJson(writer, value_.layout)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("timestamp")
        timestampAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
