/*
 * Converts ZenleLorPlayerStateRemoteModel to and from kotlinx.serialization formats with three
 * elements, all of which may be left out of the input. Decoding reads elements in any order into
 * locals, sets one mask bit per element read, and passes the mask with the values to the model's
 * constructor, while encoding delegates the field writes to the model's write$Self$remote.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.localsettings.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.quasania.android.remote.localsettings.ZenleLorPlayerStateRemoteModel

@OptIn(InternalSerializationApi::class)
object ZenleLorPlayerStateRemoteModelSerializer : GeneratedSerializer<ZenleLorPlayerStateRemoteModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.remote.localsettings.ZenleLorPlayerStateRemoteModel",
        ZenleLorPlayerStateRemoteModelSerializer,
        3
    ).also { descriptor ->
        descriptor.addElement("index", true)
        descriptor.addElement("lastPlayedDate", true)
        descriptor.addElement("updatedAtDate", true)
    }

    /**
     * Element 0 is a plain Int and cannot be null, while the two date strings share one String
     * serializer wrapped to accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializer = kotlinx.serialization.serializer<String>()
        return arrayOf(
            kotlinx.serialization.serializer<Int>(),
            serializer.nullable,
            serializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ZenleLorPlayerStateRemoteModel {
        // Here index is the presence bit mask and indexValue holds the element named index; input
        // with index and updatedAtDate but no lastPlayedDate gives mask 1 or 4 = 5.
        var index = 0
        var indexValue = 0
        val decodeFieldIndex = decoder.beginStructure(descriptor)
        // Dates stay null when absent, and the clear mask bit lets the constructor tell that apart
        // from a null that was read.
        var lastPlayedDate: String? = null
        var updatedAtDate: String? = null
        var reading = true
        while (reading) {
            when (val elementIndex = decodeFieldIndex.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    indexValue = decodeFieldIndex.decodeIntElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    lastPlayedDate = decodeFieldIndex.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.serializer<String>(), lastPlayedDate)
                    index = index or 2
                }
                2 -> {
                    updatedAtDate = decodeFieldIndex.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.serializer<String>(), updatedAtDate)
                    index = index or 4
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Must follow DECODE_DONE so the decoder finishes the object before the model is built.
        decodeFieldIndex.endStructure(descriptor)
        // The bit mask of decoded elements lets the constructor fill in defaults for absent ones
        return ZenleLorPlayerStateRemoteModel(index, indexValue, lastPlayedDate, updatedAtDate, null)
    }

    /**
     * Only opens and closes the structure; which fields are written is decided in
     * write$Self$remote.
     */
    override fun serialize(encoder: Encoder, value: ZenleLorPlayerStateRemoteModel) {
        val output = encoder.beginStructure(descriptor)
        ZenleLorPlayerStateRemoteModel.`write$Self$remote`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
