/*
 * Converts ZenleLorPlayerStateCacheEntity to and from three optional protobuf fields: index (Long,
 * field 1) and lastPlayedDate and updatedAtDate (String, fields 2 and 3). deserialize collects
 * whatever the decoder reports and turns unread strings into empty ones. serialize leaves out 0
 * and empty strings unless the format writes defaults. Because the two sides agree, an entity with
 * index 0 and empty dates encodes to an empty structure and decodes back to the same values.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Singleton whose only state is the descriptor, built once.
 */
object ZenleLorPlayerStateCacheEntitySerializer :
    GeneratedSerializer<ZenleLorPlayerStateCacheEntity> {
    /**
     * Order here sets each index: index is 0, lastPlayedDate 1 and updatedAtDate 2. elementsCount
     * of 3 matches the three addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.quasania.android.cache.model.proto.ZenleLorPlayerStateCacheEntity",
        generatedSerializer = this,
        elementsCount = 3,
    ).apply {
        // Each pushAnnotation attaches its ProtoNumber to the element added just before it.
        addElement(name = "index", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 1))
        addElement(name = "lastPlayedDate", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 2))
        addElement(name = "updatedAtDate", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 3))
    }

    /**
     * Long, String and String, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ZenleLorPlayerStateCacheEntity {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Bit n is set once element n has been read.
        var seenMask: Int = 0
        // Named indexValue because index is already the name of the when subject inside the loop;
        // it holds the entity's index property.
        var indexValue: Long = 0L
        var lastPlayedDate: String? = null
        var updatedAtDate: String? = null
        var reading: Boolean = true
        while (reading) {
            // -1 from decodeElementIndex ends the loop, and an index above 2 throws
            // UnknownFieldException.
            when (val index: Int = struct.decodeElementIndex(descriptor = descriptor)) {
                -1 -> reading = false
                0 -> {
                    // A later occurrence of the same element overwrites the earlier one.
                    indexValue = struct.decodeLongElement(descriptor = descriptor, index = 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    lastPlayedDate = struct.decodeStringElement(descriptor = descriptor, index = 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    updatedAtDate = struct.decodeStringElement(descriptor = descriptor, index = 2)
                    seenMask = seenMask or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor = descriptor)
        // Fields not read keep the entity's defaults.
        return ZenleLorPlayerStateCacheEntity(
            indexValue,
            lastPlayedDate ?: "",
            updatedAtDate ?: "",
        )
    }

    /**
     * Each element is written when defaults are forced or when it differs from its skip value; for
     * example, index 42 with both dates empty writes field 1 alone.
     */
    override fun serialize(encoder: Encoder, `value`: ZenleLorPlayerStateCacheEntity) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        // The Long index is compared with 0L, so only a nonzero index is written by this check.
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.index != 0L) {
            struct.encodeLongElement(descriptor = descriptor, index = 0, value = value.index)
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor,
                index = 1) || value.lastPlayedDate != "") {
            struct.encodeStringElement(
                descriptor = descriptor,
                index = 1,
                value = value.lastPlayedDate,
            )
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor,
                index = 2) || value.updatedAtDate != "") {
            struct.encodeStringElement(
                descriptor = descriptor,
                index = 2,
                value = value.updatedAtDate,
            )
        }
        // Closes the structure opened above; skipped elements leave nothing in the output.
        struct.endStructure(descriptor = descriptor)
    }
}
