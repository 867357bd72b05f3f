/*
 * Converts TrendsWeeklyEntriesCacheEntity, a wrapper around one optional list of daily entries, to
 * and from a structured format. Decoding reads element indices until DECODE_DONE, records presence
 * in seen1 and uses the default constructor when entries never appeared. Encoding omits an empty
 * list unless defaults are requested. All three paths take the list serializer from the lazy slot
 * 0 of the entity companion.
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

object TrendsWeeklyEntriesCacheEntitySerializer :
    GeneratedSerializer<TrendsWeeklyEntriesCacheEntity> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.TrendsWeeklyEntriesCacheEntity", this, 1).apply {
            addElement("entries", true)
            // This call must follow addElement, because it annotates the element added last.
            pushAnnotation(ProtoNumberAnnotation2(1, 8))
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(TrendsWeeklyEntriesCacheEntity.serializers[0].value)

    override fun deserialize(decoder: Decoder): TrendsWeeklyEntriesCacheEntity {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        val childSerializers = TrendsWeeklyEntriesCacheEntity.serializers
        var entries: List<TrendsDailyEntriesCacheEntity>? = null
        var seen1 = 0
        var loopDone = false
        while (!loopDone) {
            when (val idx = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> {
                    loopDone = true
                }
                0 -> {
                    entries = dec.decodeSerializableElement(desc, 0, childSerializers[0].value as KSerializer<List<TrendsDailyEntriesCacheEntity>>, entries)
                    seen1 = seen1 or 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        dec.endStructure(desc)
        // A clear bit 1 in seen1 means entries was absent, so the default applies. When the bit is
        // set, the branch above has assigned entries, so the non-null assertion holds.
        return if (seen1 and 1 == 0) TrendsWeeklyEntriesCacheEntity() else TrendsWeeklyEntriesCacheEntity(entries!!)
    }

    override fun serialize(encoder: Encoder, value: TrendsWeeklyEntriesCacheEntity) {
        val desc = descriptor
        val enc = encoder.beginStructure(desc)
        val childSerializers = TrendsWeeklyEntriesCacheEntity.serializers
        // For example, an empty entries list with defaults not requested writes nothing, and
        // decoding that output takes the default path in deserialize.
        if (enc.shouldEncodeElementDefault(desc, 0) || value.entries != emptyList<TrendsDailyEntriesCacheEntity>()) {
            enc.encodeSerializableElement(
                desc,
                0,
                childSerializers[0].value as KSerializer<List<TrendsDailyEntriesCacheEntity>>,
                value.entries,
            )
        }
        enc.endStructure(desc)
    }
}
