/*
 * Converts BackgroundAudioSettingsCacheEntity to and from a three-element structure. The elements
 * are isEnabled, volume and category, at indices 0 to 2. The descriptor fixes each element's name,
 * order and annotation, and childSerializers gives the element serializers in that same order.
 * Deserialize and serialize both walk the indices between beginStructure and endStructure. A field
 * equal to its default (false, 0.0F or an empty string) is written only when the encoder asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BackgroundAudioSettingsCacheEntitySerializer :
    GeneratedSerializer<BackgroundAudioSettingsCacheEntity> {

    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.quasania.android.cache.model.proto.BackgroundAudioSettingsCacheEntity",
        generatedSerializer = this,
        elementsCount = 3,
    ).also {
        // Passing true marks each element optional, so input may leave it out. Each pushAnnotation
        // attaches to the element added just before it, so every addElement/pushAnnotation pair
        // must stay together and in this order.
        it.addElement("isEnabled", true)
        it.pushAnnotation(ProtoNumberAnnotation(1, 3))
        it.addElement("volume", true)
        it.pushAnnotation(ProtoNumberAnnotation(2, 3))
        it.addElement("category", true)
        it.pushAnnotation(ProtoNumberAnnotation(3, 3))
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer,
        FloatSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): BackgroundAudioSettingsCacheEntity {
        val logicalDecoder = decoder
        val compositeDecoder = logicalDecoder.beginStructure(descriptor)
        // One bit per field that was present in the input
        var localBitMask = 0
        // These starting values match the ones serialize treats as defaults, so a field that was
        // omitted decodes back to the same value.
        var localIsEnabled = false
        var localVolume = 0.0F
        var localCategory: String? = null
        var reading = true
        while (reading) {
            // Elements may arrive in any order, a repeated index overwrites the earlier value, and
            // DECODE_DONE ends the loop. Any other index outside 0 to 2 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    localIsEnabled = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    localBitMask = localBitMask or 1
                }
                1 -> {
                    localVolume = compositeDecoder.decodeFloatElement(descriptor, 1)
                    localBitMask = localBitMask or 2
                }
                2 -> {
                    localCategory = compositeDecoder.decodeStringElement(descriptor, 2)
                    localBitMask = localBitMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // This runs only after DECODE_DONE, so the decoder closes the structure before the entity
        // is built.
        compositeDecoder.endStructure(descriptor)
        return BackgroundAudioSettingsCacheEntity(
            isEnabled = localIsEnabled,
            volume = localVolume,
            category = localCategory ?: ""
        )
    }

    override fun serialize(encoder: Encoder, value: BackgroundAudioSettingsCacheEntity) {
        val logicalEncoder = encoder
        val compositeEncoder = logicalEncoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || (value.isEnabled != false)) {
            compositeEncoder.encodeBooleanElement(descriptor, 0, value.isEnabled)
        }
        // compareTo uses total float ordering. So exactly 0.0F is skipped, while -0.0F compares
        // unequal and is written, and so is NaN.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || (value.volume.compareTo(0.0F) != 0)) {
            compositeEncoder.encodeFloatElement(descriptor, 1, value.volume)
        }
        // An empty category is omitted; decoding then reads it back as empty and leaves mask bit 4 unset.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || (value.category != "")) {
            compositeEncoder.encodeStringElement(descriptor, 2, value.category)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
