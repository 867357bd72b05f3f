/*
 * Encodes and decodes a SmartDownloadSettingsCacheEntity with two Booleans and an Int, at indexes
 * 0 to 2 and proto numbers 1 to 3. It uses kotlinx.serialization's internal generated-serializer
 * API. serialize skips false flags and a zero maxNumberOfSmartDownload unless the format asks for
 * defaults. deserialize gathers the values into locals and passes them, with the mask of elements
 * read, to a positional constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object SmartDownloadSettingsSerializer :
    GeneratedSerializer<SmartDownloadSettingsCacheEntity> {
    /**
     * Order follows the descriptor: isEnabled, isDownloadRestrictedToWifi, then the Int limit.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), Boolean.serializer(), Int.serializer())

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.quasania.android.cache.model.proto.SmartDownloadSettingsCacheEntity",
            this,
            3
        ).apply {
            addElement("isEnabled", true)
            pushAnnotation(ProtoNumber(1))
            addElement("isDownloadRestrictedToWifi", true)
            pushAnnotation(ProtoNumber(2))
            addElement("maxNumberOfSmartDownload", true)
            pushAnnotation(ProtoNumber(3))
        }

    override fun serialize(
        encoder: Encoder,
        value: SmartDownloadSettingsCacheEntity
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0)
            || value.isEnabled
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 0, value.isEnabled)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1)
            || value.isDownloadRestrictedToWifi
        ) {
            compositeOutput.encodeBooleanElement(
                descriptor,
                1,
                value.isDownloadRestrictedToWifi
            )
        }
        // Example: with isEnabled true, the Wi-Fi flag false and a limit of 3, elements 0 and 2
        // are written when defaults are not encoded.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2)
            || value.maxNumberOfSmartDownload != 0
        ) {
            compositeOutput.encodeIntElement(descriptor, 2, value.maxNumberOfSmartDownload)
        }
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Locals start at false and 0, so any element that never arrives decodes as that value.
     */
    override fun deserialize(decoder: Decoder): SmartDownloadSettingsCacheEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0 = false
        var local1 = false
        var local2 = 0
        // one bit per element found in the input
        var bitMask0 = 0
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b00000001
                }
                1 -> {
                    local1 = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b00000010
                }
                2 -> {
                    local2 = compositeDecoder.decodeIntElement(descriptor, 2)
                    // All three elements present give a mask of 7, and only the limit present
                    // gives 4.
                    bitMask0 = bitMask0 or 0b00000100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The positional arguments are the mask, then the Int from index 2, then indexes 0 and 1.
        // This is not element order, so any change to the constructor's parameter order must be
        // matched here.
        return SmartDownloadSettingsCacheEntity(bitMask0, local2, local0, local1)
    }
}
