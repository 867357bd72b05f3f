/*
 * Serializes Setting as a structure with an optional boolean enabled at index 0 and an optional
 * int duration at index 1. Decoding gathers whichever elements arrive, in any order, into locals
 * that start at false and 0. It passes a bit mask of the elements seen to Setting's three-argument
 * constructor. Encoding leaves out an element holding false or 0 unless the format asks for
 * defaults, and the decoding locals start at those same values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norvonex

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

@OptIn(InternalSerializationApi::class)
object SettingSerializer : GeneratedSerializer<Setting> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.data.home.practicesettings.norvonex.NorvoNexDataModel.Setting",
        this,
        2
    ).apply {
        addElement("enabled", true)
        addElement("duration", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): Setting {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        var seen = 0
        var enabled = false
        var duration = 0
        while (reading) {
            // Example: input holding only duration 30 gives index 1 and then DECODE_DONE, so seen
            // is 2, duration is 30 and enabled keeps its starting false.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    enabled = composite.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    duration = composite.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return Setting(seen, duration, enabled)
    }

    override fun serialize(encoder: Encoder, value: Setting) {
        val composite = encoder.beginStructure(descriptor)
        // A false enabled or a zero duration is left out of the output, so the reader sees the
        // element as absent and takes the starting value of its local.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.enabled) {
            composite.encodeBooleanElement(descriptor, 0, value.enabled)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.duration != 0) {
            composite.encodeIntElement(descriptor, 1, value.duration)
        }
        composite.endStructure(descriptor)
    }
}
