/*
 * Converts SearchResultCacheEntity to and from a two-element structure: a queryId string and a
 * list of ContentSeriesEntity. The list serializer is taken from the entity's companion
 * lazySerializers at index 1, and childSerializers, deserialize and serialize all use it.
 * Deserialize builds the entity directly, filling any missing field with the value serialize
 * treats as default. So an empty queryId or empty list survives a round trip even though it is
 * never written.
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
import kotlinx.serialization.internal.StringSerializer

object SearchResultCacheEntitySerializer :
    GeneratedSerializer<SearchResultCacheEntity> {

    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.quasania.android.cache.model.proto.SearchResultCacheEntity",
        generatedSerializer = this,
        elementsCount = 2,
    ).also {
        // Both elements are optional. Each gets a ProtoNumberAnnotation2 whose first argument
        // follows element order, 1 then 2.
        it.addElement("queryId", true)
        it.pushAnnotation(ProtoNumberAnnotation2(1, 0))
        it.addElement("items", true)
        it.pushAnnotation(ProtoNumberAnnotation2(2, 0))
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        SearchResultCacheEntity.lazySerializers[1].value
    )

    override fun deserialize(decoder: Decoder): SearchResultCacheEntity {
        val logicalDecoder = decoder
        val compositeDecoder = logicalDecoder.beginStructure(descriptor)
        val localLazySerializers = SearchResultCacheEntity.lazySerializers
        // One bit per field that was present in the input
        var localBitMask = 0
        var localQueryId: String? = null
        var localItems: List<ContentSeriesEntity>? = null
        var reading = true
        while (reading) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // queryId stays null if absent, and the constructor's default stands in for it.
                    localQueryId = compositeDecoder.decodeStringElement(descriptor, 0)
                    localBitMask = localBitMask or 1
                }
                1 -> {
                    // Passing the current list lets a format that merges repeated elements extend
                    // it instead of replacing it.
                    localItems = compositeDecoder.decodeSerializableElement(descriptor, 1, localLazySerializers[1].value as KSerializer<List<ContentSeriesEntity>>, localItems)
                    localBitMask = localBitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A missing items element yields listOf(), and a missing queryId yields an empty string.
        return SearchResultCacheEntity(localQueryId ?: "", localItems ?: listOf())
    }

    override fun serialize(encoder: Encoder, value: SearchResultCacheEntity) {
        val logicalEncoder = encoder
        val compositeEncoder = logicalEncoder.beginStructure(descriptor)
        val localLazySerializers = SearchResultCacheEntity.lazySerializers
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || (value.queryId != "")) {
            compositeEncoder.encodeStringElement(descriptor, 0, value.queryId)
        }
        // Any list with no elements equals emptyList(), so it is skipped unless defaults are
        // requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || (value.items != emptyList<ContentSeriesEntity>())) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, localLazySerializers[1].value as KSerializer<List<ContentSeriesEntity>>, value.items)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
