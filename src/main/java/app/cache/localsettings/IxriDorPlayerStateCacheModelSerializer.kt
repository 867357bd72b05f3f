/*
 * Converts IxriDorPlayerStateCacheModel to and from any kotlinx.serialization format as a
 * two-element structure: an Int `index` and a String `updatedAtDate`. The descriptor fixes each
 * element's name and index, and childSerializers lists serializers in that same index order.
 * serialize hands field writing to the model's own `write$Self$cache_release`. deserialize reads
 * elements in whatever order the decoder yields them, records which ones arrived in a bit mask,
 * and then builds the model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.quasania.android.cache.localsettings.IxriDorPlayerStateCacheModel

@OptIn(InternalSerializationApi::class)
object IxriDorPlayerStateCacheModelSerializer : GeneratedSerializer<IxriDorPlayerStateCacheModel> {
    override val descriptor: SerialDescriptor = run {
        val enumTable = PluginGeneratedSerialDescriptor(
            serialName = "org.quasania.android.cache.localsettings.IxriDorPlayerStateCacheModel",
            generatedSerializer = this,
            elementsCount = 2
        )
        // Both elements are marked optional, so input lacking either one still decodes. Index 0
        // here must stay index 0 in childSerializers and in deserialize.
        enumTable.addElement("index", true)
        enumTable.addElement("updatedAtDate", true)
        enumTable
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer()
        )
    }

    override fun serialize(
        encoder: Encoder,
        obj: IxriDorPlayerStateCacheModel
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The model writes its own fields, and that call must sit between beginStructure and
        // endStructure on the same descriptor.
        IxriDorPlayerStateCacheModel.`write$Self$cache_release`(obj, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): IxriDorPlayerStateCacheModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the decoded elements, passed to the serialization constructor
        var seen = 0
        var index = 0
        // This stays null until element 1 is decoded; if it never arrives, bit 2 stays clear in
        // seen and the null is passed to the constructor.
        var updatedAtDate: String? = null
        var decodeDone = false

        while (!decodeDone) {
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decodeDone = true // CompositeDecoder.DECODE_DONE
                0 -> {
                    index = compositeDecoder.decodeIntElement(descriptor, 0)
                    // Example: input holding only index gives seen = 1, input with only
                    // updatedAtDate gives 2, and input with both gives 3.
                    seen = seen or 1
                }
                1 -> {
                    updatedAtDate = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }

        compositeDecoder.endStructure(descriptor)
        return IxriDorPlayerStateCacheModel(seen, index, updatedAtDate, null)
    }
}
