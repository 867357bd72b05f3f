/*
 * Serializes and deserializes Setting, a structure of two optional elements: isEnabled, a Boolean
 * at index 0, and durationSeconds, a NorvoNexDuration at index 1. The descriptor is built once in
 * init and tags each element with a ProtoNumberAnnotation. deserialize, serialize and
 * childSerializers all rely on those same two indices in the same order. The file-level
 * suppression lets the object use kotlinx.serialization internal types such as GeneratedSerializer
 * and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object NorvoNexCacheEntitySerializer : GeneratedSerializer<Setting> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name is a fixed string. Elements are registered in order, so the first
        // addElement becomes index 0 and the second index 1, matching the indices used below.
        descriptor = PluginGeneratedSerialDescriptor(
            "org.quasania.android.cache.model.proto.NorvoNexCacheEntity.Setting",
            this,
            2
        ).apply {
            // Passing true marks the element as optional in the descriptor.
            addElement(
                "isEnabled",
                true
            )
            // pushAnnotation attaches to the element added most recently, so each annotation must
            // come right after its addElement; moving it would tag the wrong element.
            pushAnnotation(
                ProtoNumberAnnotation(
                    1,
                    15
                )
            )
            addElement(
                "durationSeconds",
                true
            )
            pushAnnotation(
                ProtoNumberAnnotation(
                    2,
                    15
                )
            )
        }
    }

    /**
     * The order must match the element indices: BooleanSerializer for index 0, then the
     * Setting.serializers entry at index 1, which is the same entry deserialize and serialize use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        Setting.serializers[1].value as KSerializer<*>
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Setting {
        val descriptor2: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor2)
        val array = Setting.serializers
        // When an element is missing from the input, its local keeps this starting value: false
        // for isEnabled and null for the duration.
        var z = false
        var serializableElement: NorvoNexDuration? = null
        var z2 = true
        // bit mask of the elements that were read
        var i = 0
        while (z2) {
            val decodeElementIndex = composite.decodeElementIndex(descriptor2)
            // -1 is CompositeDecoder.DECODE_DONE, which ends the read loop.
            if (decodeElementIndex == -1) {
                z2 = false
            } else if (decodeElementIndex == 0) {
                z = composite.decodeBooleanElement(descriptor2, 0)
                i = i or 1
            } else if (decodeElementIndex == 1) {
                // The current value is passed as the previous value, so if index 1 appears twice,
                // the format can build on the earlier result.
                serializableElement = composite.decodeSerializableElement(
                    descriptor2,
                    1,
                    array[1].value as KSerializer<NorvoNexDuration>,
                    serializableElement
                )
                i = i or 2
            } else {
                // Any index other than 0 or 1 raises an error instead of being skipped.
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(descriptor2)
        // Example: input holding only isEnabled = true gives a mask of 1, z = true and a null
        // duration. The mask is the first constructor argument.
        return Setting(i, z, serializableElement)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Setting) {
        val descriptor2: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor2)
        val array = Setting.serializers
        // Index 0 is written only when the encoder asks for defaults or isEnabled is true. A
        // skipped false still reads back as false, because that is the local starting value in
        // deserialize.
        if (composite.shouldEncodeElementDefault(descriptor2, 0) || value.isEnabled) {
            composite.encodeBooleanElement(descriptor2, 0, value.isEnabled)
        }
        // The duration is compared by reference, so only the exact NorvoNexDuration.Unspecified
        // instance is skipped.
        if (composite.shouldEncodeElementDefault(descriptor2, 1) || value.durationSeconds !== NorvoNexDuration.Unspecified) {
            composite.encodeNullableSerializableElement(
                descriptor2,
                1,
                array[1].value as KSerializer<NorvoNexDuration>,
                value.durationSeconds
            )
        }
        // endStructure closes the structure opened by beginStructure. Both methods pair these two
        // calls.
        composite.endStructure(descriptor2)
    }
}
