/*
 * Converts a Setting to and from a structure made of a boolean element and an int element.
 * deserialize starts from false and 0, overwrites either one with any element the decoder reports,
 * and builds the Setting at the end. serialize writes an element only when the format asks for
 * defaults or the value is not false or 0. A Setting(0, false) with defaults off therefore writes
 * no elements, which is the same value NorvoNexCacheModelSerializer skips and restores for a
 * missing setting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for NorvoNexCacheModel.Setting, with the elements enabled and duration. Both
 * are optional.
 */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
public object NorvoNexCacheModelSettingSerializer : GeneratedSerializer<NorvoNexCacheModel.Setting> {
    /**
     * Index 0 is enabled and index 1 is duration. This order matches BooleanSerializer then
     * IntSerializer in childSerializers and the literal indices in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.localsettings.NorvoNexCacheModel.Setting", this, 2)
            .apply {
                addElement("enabled", true)
                addElement("duration", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer, IntSerializer)

    override fun deserialize(decoder: Decoder): NorvoNexCacheModel.Setting =
        decoder.decodeStructure(descriptor) {
            // One bit per element read
            var seen0 = 0
            // These initial values are the properties' defaults, kept for an element not read.
            var enabled = false
            var duration = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // If the same element arrives twice, the later value overwrites the
                        // earlier one.
                        enabled = decodeBooleanElement(descriptor, 0)
                        seen0 = seen0 or 1
                    }
                    1 -> {
                        duration = decodeIntElement(descriptor, 1)
                        seen0 = seen0 or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The constructor takes duration before enabled, the reverse of element order.
            NorvoNexCacheModel.Setting(duration, enabled)
        }

    override fun serialize(
        encoder: Encoder,
        value: NorvoNexCacheModel.Setting,
    ) {
        encoder.encodeStructure(descriptor) {
            // Example with defaults off: Setting(45, false) writes only duration 45. Reading it
            // back leaves enabled at its initial false and yields Setting(45, false).
            if (shouldEncodeElementDefault(descriptor, 0) || value.isEnabled) {
                encodeBooleanElement(descriptor, 0, value.isEnabled)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.durationSeconds != 0) {
                encodeIntElement(descriptor, 1, value.durationSeconds)
            }
        }
    }
}
