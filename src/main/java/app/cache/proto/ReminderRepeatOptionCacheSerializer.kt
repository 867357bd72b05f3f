/*
 * Writes and reads a reminder repeat option with a text element and a flag element. A missing text
 * becomes an empty string and a missing flag becomes false. Deserialize fills the locals from
 * whichever elements the decoder reports and falls back to those values. Serialize skips an
 * element equal to that fallback unless the format asks for defaults, so an entity at its defaults
 * round-trips as an empty structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for a name and a selection flag with two non-null elements.
 */
@OptIn(InternalSerializationApi::class)
object ReminderRepeatOptionCacheSerializer
    : GeneratedSerializer<ReminderRepeatOptionCacheEntity> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.ReminderRepeatOptionCacheEntity", this, 2).apply {
        addElement("name", true)
        pushAnnotation(ProtoNumberAnnotation(1, 26))
        addElement("isSelected", true)
        pushAnnotation(ProtoNumberAnnotation(2, 26))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // These are plain, non-nullable serializers in element index order: String for name at 0
        // and Boolean for isSelected at 1.
        return arrayOf(String.serializer(), Boolean.serializer())
    }

    override fun deserialize(
        decoder: Decoder
    ): ReminderRepeatOptionCacheEntity {

        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // one bit per field that was read from the input
        var bitMask = 0

        // name starts null so the constructor call below can tell that element 0 never arrived and
        // substitute the empty string.
        var name: String? = null
        var isSelected = false

        var isDecoding = true
        while (isDecoding) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isDecoding = false
                0 -> {
                    name = input.decodeStringElement(
                        descriptor, 0
                    )
                    bitMask = bitMask or 1
                }
                1 -> {
                    isSelected = input.decodeBooleanElement(
                        descriptor, 1
                    )
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // For example, an input holding only isSelected = true yields an empty name with
        // isSelected true.
        return ReminderRepeatOptionCacheEntity(
            name ?: "",
            isSelected
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ReminderRepeatOptionCacheEntity
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // name is written only when it is non-empty or defaults are requested, and isSelected only
        // when it is true, so an entity with an empty name and false encodes no elements when
        // defaults are off.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != "")
            output.encodeStringElement(descriptor, 0, value.name)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.isSelected)
            output.encodeBooleanElement(descriptor, 1, value.isSelected)

        output.endStructure(descriptor)
    }
}
