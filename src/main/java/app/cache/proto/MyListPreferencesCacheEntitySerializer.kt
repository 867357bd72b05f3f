/*
 * Reads and writes MyListPreferencesCacheEntity as a two-element structure of nullable fields,
 * isEmailPromptEnabled and promptDisplayDate. Null is each field's default. Serialize skips a null
 * field unless the encoder wants defaults, and deserialize leaves a missing field null. Along with
 * the values, deserialize gives the constructor a bit mask of which elements were actually read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MyListPreferencesCacheEntitySerializer :
    GeneratedSerializer<MyListPreferencesCacheEntity> {

    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.quasania.android.cache.model.proto.MyListPreferencesCacheEntity",
        generatedSerializer = this,
        elementsCount = 2,
    ).also {
        it.addElement("isEmailPromptEnabled", true)
        it.pushAnnotation(ProtoNumberAnnotation(1, 19))
        it.addElement("promptDisplayDate", true)
        it.pushAnnotation(ProtoNumberAnnotation(2, 19))
    }

    /**
     * Wrapping each serializer with nullable lets an element carry an explicit null, matching the
     * nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): MyListPreferencesCacheEntity {
        val logicalDecoder = decoder
        val compositeDecoder = logicalDecoder.beginStructure(descriptor)
        // One bit per field that was present in the input
        var localBitMask = 0
        var localIsEmailPromptEnabled: Boolean? = null
        var localPromptDisplayDate: String? = null
        var reading = true
        while (reading) {
            // Index 0 sets bit 1 and index 1 sets bit 2. Reading only promptDisplayDate gives a
            // mask of 2, and reading both gives 3. Any other index except DECODE_DONE throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The nullable variant checks for a null marker before calling
                    // BooleanSerializer, so an encoded null comes back as null instead of failing.
                    localIsEmailPromptEnabled = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, localIsEmailPromptEnabled)
                    localBitMask = localBitMask or 1
                }
                1 -> {
                    localPromptDisplayDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, localPromptDisplayDate)
                    localBitMask = localBitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This runs only after DECODE_DONE, so the decoder closes the structure before the entity
        // and its mask are built.
        compositeDecoder.endStructure(descriptor)
        return MyListPreferencesCacheEntity(localBitMask, localIsEmailPromptEnabled, localPromptDisplayDate)
    }

    override fun serialize(encoder: Encoder, value: MyListPreferencesCacheEntity) {
        val logicalEncoder = encoder
        val compositeEncoder = logicalEncoder.beginStructure(descriptor)
        // A null value is written only when shouldEncodeElementDefault returns true, and then the
        // encoder records an explicit null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || (value.isEmailPromptEnabled != null)) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.isEmailPromptEnabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || (value.promptDisplayDate != null)) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.promptDisplayDate)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
