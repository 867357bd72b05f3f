// PluginGeneratedSerialDescriptor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.localsettings2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel

@OptIn(InternalSerializationApi::class)
object IxriDorPlayerStateSerializer : GeneratedSerializer<IxriDorPlayerStateDataModel> {
    /**
     * The two elements are added in order, so index is element 0 and updatedAtDate is element 1.
     * The deserialize branches and the write method both depend on this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.data.localsettings.IxriDorPlayerStateDataModel",
        this,
        2,
    ).apply {
        // Passing true marks the element optional, so input lacking it still decodes.
        addElement("index", true)
        addElement("updatedAtDate", true)
    }

    /**
     * The order must match the element indexes: Int for index, String for updatedAtDate.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): IxriDorPlayerStateDataModel {
        val descriptor = descriptor
        // seen is a bitmask in which bit 1 means index was read and bit 2 means updatedAtDate was.
        // For example, input with only updatedAtDate gives 2.
        var seen = 0
        var index = 0
        var updatedAtDate: String? = null
        val composite = decoder.beginStructure(descriptor)
        while (true) {
            // -1 ends the loop once input is exhausted, and any index besides 0 and 1 throws.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    index = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    updatedAtDate = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        // seen goes first so the constructor can tell which fields were actually decoded and which
        // need defaults.
        return IxriDorPlayerStateDataModel(
            seen,
            index,
            updatedAtDate,
            null,
        )
    }

    override fun serialize(encoder: Encoder, value: IxriDorPlayerStateDataModel) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        // Field writing is left entirely to the data model's own write method, which uses the same
        // descriptor.
        IxriDorPlayerStateDataModel.`write$Self$data`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
