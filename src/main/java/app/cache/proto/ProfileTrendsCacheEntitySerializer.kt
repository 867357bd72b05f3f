/*
 * Converts ProfileTrendsCacheEntity to and from protobuf fields 1 and 2. Its two elements,
 * lastVisitedAt (String) and visitDayCount (Int), are both nullable. They go through the nullable
 * element calls, and null is the value serialize leaves out unless the format writes defaults.
 * deserialize starts both at null and passes them to the entity as read, so an element absent from
 * the payload stays null, with no fallback value.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

object ProfileTrendsCacheEntitySerializer : GeneratedSerializer<ProfileTrendsCacheEntity> {
    /**
     * Index 0 is lastVisitedAt (field 1) and index 1 is visitDayCount (field 2).
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "org.quasania.android.cache.model.proto.ProfileTrendsCacheEntity", generatedSerializer = this, elementsCount = 2).apply {
        addElement(name = "lastVisitedAt", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 1))
        addElement(name = "visitDayCount", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 2))
    }

    /**
     * Both entries are wrapped with .nullable, matching the nullable decode and encode calls
     * below.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): ProfileTrendsCacheEntity {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Bit n is set once element n has been read.
        var seenMask: Int = 0
        // Both locals start as null, so an absent element gives null in the entity.
        var lastVisitedAt: String? = null
        var visitDayCount: Int? = null
        var reading: Boolean = true
        while (reading) {
            when (val index: Int = struct.decodeElementIndex(descriptor = descriptor)) {
                -1 -> reading = false
                0 -> {
                    // previousValue is the value read earlier for this element in the same
                    // payload, or null on the first read.
                    lastVisitedAt =
                        struct.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = String.serializer(), previousValue = lastVisitedAt)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    visitDayCount =
                        struct.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = Int.serializer(), previousValue = visitDayCount)
                    seenMask = seenMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor = descriptor)
        // Values go straight to the constructor; unlike the string elements in the other
        // serializers here, no ?: fallback is applied.
        return ProfileTrendsCacheEntity(lastVisitedAt, visitDayCount)
    }

    override fun serialize(encoder: Encoder, `value`: ProfileTrendsCacheEntity) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        // An element is skipped only when it is null and defaults are not forced; a visitDayCount
        // of 0 is still written.
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.lastVisitedAt != null) {
            struct.encodeNullableSerializableElement(descriptor = descriptor, index = 0, serializer = String.serializer(), value = value.lastVisitedAt)
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.visitDayCount != null) {
            struct.encodeNullableSerializableElement(descriptor = descriptor, index = 1, serializer = Int.serializer(), value = value.visitDayCount)
        }
        struct.endStructure(descriptor = descriptor)
    }
}
