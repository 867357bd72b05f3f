/*
 * Reads and writes EventRequest as a JSON object with the keys name, timestamp, attributes and
 * context, passing each value to an adapter obtained from Moshi at construction. fromJson accepts
 * the keys in any order, skips unknown keys, and records in a bitmask which defaulted parameters
 * appeared. It then calls either the primary constructor or, when some of those keys were absent,
 * a default-arguments constructor found by reflection and cached in constructorRef. toJson always
 * writes all four keys in the same fixed order.
 */
package com.seldevel.data.remote.seldevel.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import qualifiers.SortRenderer
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.collections.emptySet

class EventRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventRequest>() {
    /**
     * The index of each name here must match the when branches in fromJson: 0 name, 1 timestamp, 2
     * attributes, 3 context.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "timestamp", "attributes", "context")

    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet<Annotation>(),
            "name",
        )

    private val timestampAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet<Annotation>(),
            "timestamp",
        )

    /**
     * Requested with the SortRenderer(1) qualifier, so Moshi resolves an adapter registered for
     * that qualifier; contextAdapter asks for the same map type without it.
     */
    private val attributesAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            setOf(SortRenderer(1)),
            "attributes",
        )

    private val contextAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet<Annotation>(),
            "context",
        )

    /**
     * Looked up on first need and then reused by later calls; if two threads race, both resolve
     * the same constructor and either write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<EventRequest>? = null

    override fun fromJson(reader: JsonReader): EventRequest {
        reader.beginObject()

        var name: String? = null
        var timestamp: Date? = null
        var attributes: Map<String, Any?>? = null
        var context: Map<String, Any?>? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here as it is read, while an absent name is only
                // caught after endObject, through missingProperty.
                0 -> name = nameAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                1 -> {
                    timestamp = timestampAdapter.fromJson(reader) ?: throw unexpectedNull("timestamp", "timestamp", reader)
                    // name never clears a bit, so bit 0 stays set in every outcome.
                    mask = mask and 2.inv()
                }
                2 -> {
                    attributes = attributesAdapter.fromJson(reader) ?: throw unexpectedNull("attributes", "attributes", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    context = contextAdapter.fromJson(reader) ?: throw unexpectedNull("context", "context", reader)
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Keys not listed in options are consumed together with their values so the
                    // loop can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -15 is -1 with bits 2, 4 and 8 cleared, so all three optional keys were read; since
        // their nulls threw above, the casts below cannot fail.
        if (mask == -15) {
            return EventRequest(
                name = name ?: throw missingProperty("name", "name", reader),
                timestamp = timestamp as Date,
                attributes = attributes as MutableMap<String, Any>,
                context = context as MutableMap<String, Any>,
            )
        } else {
            // Example: JSON with only name and timestamp leaves mask at -3, so this path runs;
            // bits 4 and 8 are still set, so the constructor uses the defaults for attributes and
            // context and ignores their null arguments.
            val localConstructor: Constructor<EventRequest> =
                constructorRef ?: kotlin.run {
                    val constructor =
                        com.seldevel.data.remote.seldevel.request.EventRequest::class.java.getDeclaredConstructor(
                            String::class.java,
                            Date::class.java,
                            Map::class.java,
                            Map::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                    constructor
                }
            // The final null fills the DefaultConstructorMarker parameter.
            @Suppress("NULL_FOR_NONNULL_TYPE")
            return localConstructor.newInstance(
                name ?: throw missingProperty("name", "name", reader),
                timestamp,
                attributes,
                context,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: EventRequest?,
    ) {
        // Nullable values are meant to be handled by wrapping this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)

        writer.name("timestamp")
        timestampAdapter.toJson(writer, value.timestamp)

        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)

        writer.name("context")
        contextAdapter.toJson(writer, value.context)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventRequest)"
}
