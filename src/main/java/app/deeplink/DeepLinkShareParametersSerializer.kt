/*
 * Converts DeepLinkShareParameters to and from kotlinx.serialization formats as a structure of two
 * strings, url and message. The descriptor built in init fixes the element order. Deserialize
 * relies on that order to map each decoded index back to a field, and records which fields arrived
 * in a bitmask that it passes to the model's constructor. Serialize opens a structure, lets the
 * model's own write$Self method write the fields, then closes the structure.
 */
package app.deeplink

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.quasania.android.deeplinks.DeepLinkShareParameters

object DeepLinkShareParametersSerializer : GeneratedSerializer<DeepLinkShareParameters> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): DeepLinkShareParameters {
        var decoding = 1
        // Bit 1 marks url and bit 2 marks message, so a payload carrying both ends with a mask of
        // 3, and one carrying only message ends with 2.
        var seenFields = 0
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var message: String? = null
        var url: String? = null
        // The loop stops only when decodeElementIndex returns -1, the decoder's done marker; every
        // other index is consumed as one element.
        while (decoding != 0) {
            val index: Int = input.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index == 0) {
                    url = input.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                } else if (index != 1) {
                    // Any index other than the two declared elements aborts decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                } else {
                    message = input.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
            } else {
                decoding = 0
            }
        }
        input.endStructure(descriptor)
        // A field that never arrived is still null here; the mask tells the constructor which of
        // the two values were actually read.
        return DeepLinkShareParameters(seenFields, url, message, null)
    }

    override fun serialize(encoder: Encoder, value: DeepLinkShareParameters) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        DeepLinkShareParameters.`write$Self$main_prodRelease`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    init {
        val serialDescriptor =
            PluginGeneratedSerialDescriptor("org.quasania.android.deeplinks.DeepLinkShareParameters", this, 2)
        // The order of these addElement calls sets the indexes 0 and 1 used in deserialize; false
        // marks each element as not optional.
        serialDescriptor.addElement("url", false)
        serialDescriptor.addElement("message", false)
        descriptor = serialDescriptor
    }
}
