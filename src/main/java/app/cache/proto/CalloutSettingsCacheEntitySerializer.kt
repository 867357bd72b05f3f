/*
 * Converts CalloutSettingsCacheEntity to and from a two-element structure, with id as protobuf
 * field 1 and isInfoDismissed as field 2. deserialize reads whatever elements the decoder reports
 * and falls back to an empty id or false. serialize leaves out an empty id and a false flag unless
 * the format writes defaults, so those values round-trip by being absent.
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

object CalloutSettingsCacheEntitySerializer : GeneratedSerializer<CalloutSettingsCacheEntity> {
    /**
     * Element 0 is id and element 1 is isInfoDismissed; childSerializers and both decode branches
     * must follow this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "org.quasania.android.cache.model.proto.CalloutSettingsCacheEntity", generatedSerializer = this, elementsCount = 2).apply {
        addElement(name = "id", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 1))
        addElement(name = "isInfoDismissed", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 2))
    }

    /**
     * String at position 0 and Boolean at position 1, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Boolean.serializer())

    override fun deserialize(decoder: Decoder): CalloutSettingsCacheEntity {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Bit n is set once element n has been read.
        var seenMask: Int = 0
        var id: String? = null
        var isInfoDismissed: Boolean = false
        var reading: Boolean = true
        while (reading) {
            // Loops until decodeElementIndex returns -1; any index outside 0..1 throws
            // UnknownFieldException.
            when (val index: Int = struct.decodeElementIndex(descriptor = descriptor)) {
                -1 -> reading = false
                0 -> {
                    id = struct.decodeStringElement(descriptor = descriptor, index = 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    isInfoDismissed = struct.decodeBooleanElement(descriptor = descriptor, index = 1)
                    seenMask = seenMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor = descriptor)
        // Fields not read keep the entity's defaults.
        return CalloutSettingsCacheEntity(id ?: "", isInfoDismissed)
    }

    /**
     * Writes id, then isInfoDismissed, each guarded by the format's default setting or a check
     * against its skip value.
     */
    override fun serialize(encoder: Encoder, `value`: CalloutSettingsCacheEntity) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.id != "") {
            struct.encodeStringElement(descriptor = descriptor, index = 0, value = value.id)
        }
        // The flag is written only when true, so a stored false and a missing element decode to
        // the same entity.
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.isInfoDismissed) {
            struct.encodeBooleanElement(descriptor = descriptor, index = 1, value = value.isInfoDismissed)
        }
        struct.endStructure(descriptor = descriptor)
    }
}
