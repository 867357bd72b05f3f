/*
 * Reads and writes SearchResultItemCacheEntity as two optional elements, an Int index and a String
 * hash, tagged with ProtoNumberAnnotation2 numbers 1 and 2. Both directions use the primitive Int
 * and String element calls of the decoder and encoder rather than child serializers, so no
 * unchecked casts appear. Elements at their defaults are left out when writing. When reading, a
 * missing index stays 0 and a missing hash falls back to the constructor's default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SearchResultItemCacheEntitySerializer : GeneratedSerializer<SearchResultItemCacheEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.SearchResultItemCacheEntity", this, 2).apply {
        addElement("index", true)
        pushAnnotation(ProtoNumberAnnotation2(1, 0))
        addElement("hash", true)
        pushAnnotation(ProtoNumberAnnotation2(2, 0))
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            IntSerializer,
            StringSerializer,
        )

    /**
     * If hash is never read, it stays null and bit 2 in the mask stays clear. The constructor
     * then supplies its default instead of that null.
     */
    override fun deserialize(decoder: Decoder): SearchResultItemCacheEntity {
        // Starting at 0 mirrors serialize, which leaves out an index of 0, so such a value reads
        // back as 0.
        var `value$index` = 0
        var `value$hash`: String? = null

        var `field$mutable` = 0
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    `value$index` = decoder.decodeIntElement(descriptor, 0)
                    `field$mutable` = `field$mutable` or 1
                }
                1 -> {
                    `value$hash` = decoder.decodeStringElement(descriptor, 1)
                    `field$mutable` = `field$mutable` or 2
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index = index)
            }
        }
        decoder.endStructure(descriptor)
        val `hash$read` = `value$hash`
        // `and` binds tighter than ==, so the test is (mask and 2) == 0. An input holding only
        // index 7 gives mask 1, and 1 and 2 is 0, so the result is
        // SearchResultItemCacheEntity(index = 7).
        return if (`field$mutable` and 2 == 0 || `hash$read` == null) SearchResultItemCacheEntity(index = `value$index`)
        else SearchResultItemCacheEntity(index = `value$index`, hash = `hash$read`)
    }

    override fun serialize(encoder: Encoder, value: SearchResultItemCacheEntity) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || value.index != 0) {
            encoder.encodeIntElement(descriptor, 0, value.index)
        }
        // The hash is written only when it is non-empty or when defaults are requested.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || value.hash != "") {
            encoder.encodeStringElement(descriptor = descriptor, index = 1, value = value.hash)
        }
        encoder.endStructure(descriptor)
    }
}
