/*
 * Converts AddRecentlyPlayedCacheEntity to and from a structure with one optional element,
 * entries, which carries a proto number annotation. The descriptor is built with this object as
 * its generated serializer, so its element descriptors come from childSerializers.
 * childSerializers, deserialize and serialize all take the same lazily built list serializer from
 * the entity companion. Decoding reads element indices until DECODE_DONE. Encoding writes entries
 * only when the list is non-empty or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AddRecentlyPlayedCacheEntitySerializer :
    GeneratedSerializer<AddRecentlyPlayedCacheEntity> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.AddRecentlyPlayedCacheEntity", this, 1).apply {
            // The element is marked optional, so input without entries decodes without error.
            // pushAnnotation on the next line tags the most recently added element, so the two
            // calls must stay in this order.
            addElement("entries", true)
            pushAnnotation(ProtoNumberAnnotation(1, 1))
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = AddRecentlyPlayedCacheEntity.serializers
        return arrayOf(serializers[0].value)
    }

    override fun deserialize(decoder: Decoder): AddRecentlyPlayedCacheEntity {
        val localDescriptor = descriptor
        val dec = decoder.beginStructure(localDescriptor)
        val serializers = AddRecentlyPlayedCacheEntity.serializers
        var loop = true
        // Despite its name, index is the presence mask; bit 1 tells that entries was decoded.
        var index = 0
        var flowItemData: List<AddRecentlyPlayedItemCacheEntity>? = null
        while (loop) {
            when (val elementIndex = dec.decodeElementIndex(localDescriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The current value is passed in so that a decoder which merges repeated
                    // elements can extend it if entries appears more than once.
                    flowItemData = dec.decodeSerializableElement(
                        localDescriptor,
                        0,
                        serializers[0].value as KSerializer<List<AddRecentlyPlayedItemCacheEntity>>,
                        flowItemData,
                    )
                    index = index or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        dec.endStructure(localDescriptor)
        // With bit 1 clear no list was decoded, and an absent element decodes to an empty list.
        return AddRecentlyPlayedCacheEntity(flowItemData ?: emptyList())
    }

    override fun serialize(encoder: Encoder, value: AddRecentlyPlayedCacheEntity) {
        val localDescriptor = descriptor
        val enc = encoder.beginStructure(localDescriptor)
        val serializers = AddRecentlyPlayedCacheEntity.serializers
        // When defaults are not requested, an empty list is skipped entirely. Decoding that output
        // yields an empty list again, so the value round-trips.
        if (enc.shouldEncodeElementDefault(localDescriptor, 0) || value.entries != emptyList<AddRecentlyPlayedItemCacheEntity>()) {
            enc.encodeSerializableElement(localDescriptor, 0, serializers[0].value as KSerializer<List<AddRecentlyPlayedItemCacheEntity>>, value.entries)
        }
        enc.endStructure(localDescriptor)
    }
}
