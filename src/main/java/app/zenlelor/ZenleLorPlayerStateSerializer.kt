/*
 * Reads and writes ZenleLorPlayerStateDataModel with kotlinx.serialization as a structure of three
 * optional elements: index, lastPlayedDate and updatedAtDate. deserialize asks the decoder for
 * element indices until it reports -1. It stores each decoded value by position and records it in
 * a bit mask, then passes the mask and the values to the model's constructor. serialize opens the
 * same structure and leaves writing the fields to the model's write$Self$data. The suppression
 * lets the file reach members that kotlinx.serialization keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zenlelor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel

object ZenleLorPlayerStateSerializer: GeneratedSerializer<ZenleLorPlayerStateDataModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.data.home.sleep.ZenleLorPlayerStateDataModel", this, 3).apply {
            addElement("index", true)
            addElement("lastPlayedDate", true)
            addElement("updatedAtDate", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the element positions in the descriptor: Int for index 0, String
        // for 1 and 2.
        return arrayOf(Int.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): ZenleLorPlayerStateDataModel {
        val beginStructure = decoder.beginStructure(descriptor)
        // bit mask of the elements present in the input; missing ones take their defaults
        var seen = 0
        var lastPlayedDate: String? = null
        var updatedAtDate: String? = null
        var int = 0
        var z = true

        while (z) {
            // Example: input holding only index and updatedAtDate sets bits 1 and 4, so seen is 5
            // and lastPlayedDate stays null.
            when (val indexOfFirst = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> z = false
                0 -> {
                    int = beginStructure.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    lastPlayedDate = beginStructure.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    updatedAtDate = beginStructure.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(indexOfFirst)
            }
        }
        beginStructure.endStructure(descriptor)
        return ZenleLorPlayerStateDataModel(seen, int, lastPlayedDate, updatedAtDate, null)
    }

    override fun serialize(encoder: Encoder, value: ZenleLorPlayerStateDataModel) {
        val beginStructure = encoder.beginStructure(descriptor)
        ZenleLorPlayerStateDataModel.`write$Self$data`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
