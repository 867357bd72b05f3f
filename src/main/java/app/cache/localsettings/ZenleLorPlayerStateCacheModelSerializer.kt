/*
 * Defines a player-state cache model of an Int index and two strings, plus its hand-written
 * kotlinx.serialization serializer. Every element is optional. serialize omits an index of 0 and
 * empty strings unless the format asks for defaults. deserialize starts from 0 and empty strings,
 * so omitted keys read back as those values. The descriptor, childSerializers and the index
 * numbers in both methods must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * These defaults are what serialize compares against and what deserialize restores, so changing
 * one means changing both methods too.
 */
@Serializable(with = ZenleLorPlayerStateCacheModelSerialization::class)
data class ZenleLorPlayerStateCacheModel(val index: Int = 0, val lastPlayedDate: String = "", val updatedAtDate: String = "")

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ZenleLorPlayerStateCacheModelSerialization : GeneratedSerializer<ZenleLorPlayerStateCacheModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.quasania.android.cache.localsettings.ZenleLorPlayerStateCacheModel") {
        element<Int>("index", isOptional = true)
        element<String>("lastPlayedDate", isOptional = true)
        element<String>("updatedAtDate", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(Int.serializer(), String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: ZenleLorPlayerStateCacheModel) {
        encoder.encodeStructure(descriptor) {
            // For example, without encoded defaults, index 3 with both strings empty is written as
            // index alone, while index 0 with a non-empty lastPlayedDate writes only
            // lastPlayedDate.
            if (shouldEncodeElementDefault(descriptor, 0) || value.index != 0) encodeIntElement(descriptor, 0, value.index)
            // The check is plain string equality, so any non-empty value, even whitespace, is
            // written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.lastPlayedDate != "") encodeStringElement(descriptor, 1, value.lastPlayedDate)
            if (shouldEncodeElementDefault(descriptor, 2) || value.updatedAtDate != "") encodeStringElement(descriptor, 2, value.updatedAtDate)
        }
    }

    override fun deserialize(decoder: Decoder): ZenleLorPlayerStateCacheModel {
        var index = 0
        var lastPlayedDate = ""
        var updatedAtDate = ""
        decoder.decodeStructure(descriptor) {
            while (true) {
                // An unrecognised index throws UnknownFieldException, and a key that never appears
                // leaves its start value in place.
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> index = decodeIntElement(descriptor, 0)
                    1 -> lastPlayedDate = decodeStringElement(descriptor, 1)
                    2 -> updatedAtDate = decodeStringElement(descriptor, 2)
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // The arguments go in constructor order, index, lastPlayedDate and then updatedAtDate,
        // matching descriptor indices 0 to 2.
        return ZenleLorPlayerStateCacheModel(index, lastPlayedDate, updatedAtDate)
    }
}
