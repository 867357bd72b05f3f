/*
 * Converts cached background audio settings to and from an encoded form with four optional,
 * nullable elements: an enabled flag, two volumes and a selected category. The descriptor fixes
 * each element's index, name and annotation. childSerializers lists the element serializers in
 * that same index order, and deserialize and serialize both refer to elements by those indexes. A
 * field absent from the input stays null, and serialize leaves out a null field unless the format
 * asks for defaults, so null values round-trip as absence.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BackgroundAudioTypeSettingsCacheSerializer
    : GeneratedSerializer<BackgroundAudioTypeSettingsCacheEntity> {

    // The count 4 must equal the number of addElement calls. Each pushAnnotation attaches to the
    // element added just before it, so the two calls must stay paired; the annotation's first
    // argument runs 1 to 4, one above the element index. The serial name is the fixed string given
    // here and does not follow this file's package.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.BackgroundAudioTypeSettingsCacheEntity", this, 4).apply {
        // The true flag marks the element optional, so an input may leave it out.
        addElement("enabled", true)
        pushAnnotation(ProtoNumberAnnotation(1, 2))
        addElement("volume", true)
        pushAnnotation(ProtoNumberAnnotation(2, 2))
        addElement("volumeWeb", true)
        pushAnnotation(ProtoNumberAnnotation(3, 2))
        addElement("selectedCategory", true)
        pushAnnotation(ProtoNumberAnnotation(4, 2))
    }

    // Positions match element indexes 0 to 3, and each serializer is wrapped nullable because
    // every property may be null.
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            Float.serializer().nullable,
            Float.serializer().nullable,
            String.serializer().nullable
        )
    }

    override fun deserialize(
        decoder: Decoder
    ): BackgroundAudioTypeSettingsCacheEntity {

        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // one bit per field that was read from the input
        var bitMask = 0

        var isEnabled: Boolean? = null
        var volume: Float? = null
        var volumeWeb: Float? = null
        var selectedCategory: String? = null

        var isDecoding = true
        while (isDecoding) {
            // decodeElementIndex returns -1 once no elements remain; an index outside 0 to 3
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isDecoding = false
                0 -> {
                    // The current value is passed as the previous one, so if the element appears
                    // twice, the later Boolean read replaces the earlier one.
                    isEnabled = input.decodeNullableSerializableElement(
                        descriptor, 0, Boolean.serializer(), isEnabled
                    )
                    bitMask = bitMask or 1
                }
                1 -> {
                    volume = input.decodeNullableSerializableElement(
                        descriptor, 1, Float.serializer(), volume
                    )
                    bitMask = bitMask or 2
                }
                2 -> {
                    volumeWeb = input.decodeNullableSerializableElement(
                        descriptor, 2, Float.serializer(), volumeWeb
                    )
                    bitMask = bitMask or 4
                }
                3 -> {
                    selectedCategory = input.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), selectedCategory
                    )
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; the decoder needs this call before the
        // entity is built and returned.
        input.endStructure(descriptor)
        // The property is read as enabled when encoding but filled here through the isEnabled
        // local. The argument order follows the element indexes.
        return BackgroundAudioTypeSettingsCacheEntity(
            isEnabled,
            volume,
            volumeWeb,
            selectedCategory
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: BackgroundAudioTypeSettingsCacheEntity
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // An element is written when the format asks for defaults or its value is non-null. For
        // example, with enabled = null, volume = 0.5f and defaults off, element 1 is written and
        // element 0 is not.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enabled != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                Boolean.serializer(),
                value.enabled
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.volume != null)
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                Float.serializer(),
                value.volume
            )

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.volumeWeb != null)
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                Float.serializer(),
                value.volumeWeb
            )

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.selectedCategory != null)
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.selectedCategory
            )
        // Runs even when no element was written, which leaves an empty structure.
        output.endStructure(descriptor)
    }
}
