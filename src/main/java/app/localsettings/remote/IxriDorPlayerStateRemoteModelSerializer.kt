/*
 * Serializes and deserializes IxriDorPlayerStateRemoteModel as a two-element structure: element 0
 * is index (Int) and element 1 is updatedAtDate (nullable String). Decoding reads elements in
 * whatever order the decoder reports them and sets one bit in a mask for each element it sees. It
 * then passes that mask to the model's constructor with the decoded values. Encoding hands the
 * structure to the model's own write routine. The file-level suppression is what lets this code
 * use the serialization library's internal plugin classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.localsettings.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.quasania.android.remote.localsettings.IxriDorPlayerStateRemoteModel

@OptIn(InternalSerializationApi::class)
object IxriDorPlayerStateRemoteModelSerializer :
        GeneratedSerializer<IxriDorPlayerStateRemoteModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.remote.localsettings.IxriDorPlayerStateRemoteModel",
        this,
        2,
    ).apply {
        // Both elements are marked optional, so input may leave either one out; the bit mask is
        // how the constructor can tell that an element was absent.
        addElement("index", true)
        addElement("updatedAtDate", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper lets updatedAtDate encode and decode an explicit null as well as a
        // string.
        val updatedAtDateSerializer = StringSerializer.nullable
        return arrayOf<KSerializer<*>>(
            IntSerializer,
            updatedAtDateSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): IxriDorPlayerStateRemoteModel {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var decoding = true
        var bitMask = 0
        var index = 0
        // Holds updatedAtDate while decoding; the current value is passed back in as the previous
        // value when element 1 is read.
        var result: String? = null
        while (decoding) {
            val next = compositeDecoder.decodeElementIndex(descriptor)
            // -1 marks the end of the structure
            if (next != -1) {
                // Index 0 goes to the Int branch below, index 1 to the nullable-string branch, and
                // any other index throws UnknownFieldException, so unexpected keys stop decoding.
                if (next != 0) {
                    if (next != 1) {
                        throw UnknownFieldException(next)
                    }
                    result = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1, StringSerializer,
                        result
                    )
                    // Element 1 sets bit 2 and element 0 sets bit 1. For example, input with both
                    // keys gives mask 3, and input with only index gives mask 1.
                    bitMask = bitMask or 2
                    continue
                }
                index = compositeDecoder.decodeIntElement(descriptor, 0)
                bitMask = bitMask or 1
                continue
            }
            decoding = false
        }
        compositeDecoder.endStructure(descriptor)
        return IxriDorPlayerStateRemoteModel(
            bitMask, index, result, null,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: IxriDorPlayerStateRemoteModel,
    ) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The model's generated write routine decides which elements are written, so the encoder
        // never calls childSerializers directly.
        IxriDorPlayerStateRemoteModel.`write$Self$remote`(
            value, compositeEncoder, descriptor,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
