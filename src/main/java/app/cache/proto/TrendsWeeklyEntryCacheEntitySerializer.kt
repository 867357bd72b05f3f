/*
 * Serializes TrendsWeeklyEntryCacheEntity as four elements: start and end epoch-day Longs, a
 * total-duration Long, and a list of active epoch days. The descriptor tags every element and also
 * marks the list with a packed annotation. A private lazy table supplies the list serializer,
 * which childSerializers, deserialize and serialize all read from slot 3. Each element is written
 * only when it differs from its default (0L or an empty list) or the format forces defaults, and
 * decoding starts from those same defaults.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TrendsWeeklyEntryCacheEntitySerializer :
    GeneratedSerializer<TrendsWeeklyEntryCacheEntity> {
    /**
     * All four elements are optional. pushAnnotation attaches to the most recently added element,
     * so both the packed annotation and the number annotation pushed after activeDaysEpochDay
     * belong to the list element.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.TrendsWeeklyEntryCacheEntity", this, 4).apply {
            addElement("startDateEpochDay", true)
            pushAnnotation(ProtoNumberAnnotation2(1, 8))
            addElement("endDateEpochDay", true)
            pushAnnotation(ProtoNumberAnnotation2(2, 8))
            addElement("totalDurationSec", true)
            pushAnnotation(ProtoNumberAnnotation2(3, 8))
            addElement("activeDaysEpochDay", true)
            pushAnnotation(ProtoPackedAnnotation(2))
            pushAnnotation(ProtoNumberAnnotation2(4, 8))
        }

    /**
     * Each entry is built on first access and then reused by every later call. The slots mirror
     * descriptor order, so slot 3 is the List<Long> serializer.
     */
    private val entrySerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
        lazy { Long.serializer() },
        lazy { Long.serializer() },
        lazy { Long.serializer() },
        lazy { ListSerializer(Long.serializer()) },
    )

    override fun childSerializers(): Array<KSerializer<*>> {
        // The list serializer comes from this serializer's own lazy table, so only slot 3 is read from
        // it; the three Long fields use the built-in serializer.
        val serializers = entrySerializers
        return arrayOf(
            Long.serializer(),
            Long.serializer(),
            Long.serializer(),
            serializers[3].value as KSerializer<*>,
        )
    }

    override fun deserialize(decoder: Decoder): TrendsWeeklyEntryCacheEntity {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = entrySerializers
        // These start values must match the comparisons in serialize; an element absent from the
        // input keeps them.
        var startDateEpochDay: Long = 0L
        var endDateEpochDay: Long = 0L
        var totalDurationSec: Long = 0L
        var activeDaysEpochDay: List<Long> = emptyList()
        var shouldDecode = true
        while (shouldDecode) {
            // Indices 0 to 2 decode as primitive Longs, and any index other than 0 to 3 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> shouldDecode = false
                0 -> startDateEpochDay = composite.decodeLongElement(descriptor, 0)
                1 -> endDateEpochDay = composite.decodeLongElement(descriptor, 1)
                2 -> totalDurationSec = composite.decodeLongElement(descriptor, 2)
                // Passing the current list as the previous value lets the list serializer add to
                // what earlier occurrences of index 3 decoded instead of replacing it.
                3 -> activeDaysEpochDay = composite.decodeSerializableElement(
                    descriptor,
                    3,
                    serializers[3].value as KSerializer<List<Long>>,
                    activeDaysEpochDay,
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure at the start of this method.
        composite.endStructure(descriptor)
        return TrendsWeeklyEntryCacheEntity(
            startDateEpochDay = startDateEpochDay,
            endDateEpochDay = endDateEpochDay,
            totalDurationSec = totalDurationSec,
            activeDaysEpochDay = activeDaysEpochDay,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: TrendsWeeklyEntryCacheEntity,
    ) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        val serializers = entrySerializers
        // Example: startDateEpochDay 19000, endDateEpochDay 19006, totalDurationSec 0 and
        // activeDaysEpochDay [19001, 19003] write indices 0, 1 and 3. Index 2 is skipped and
        // decodes back as 0L.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.startDateEpochDay != 0L) {
            composite.encodeLongElement(descriptor, 0, value.startDateEpochDay)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.endDateEpochDay != 0L) {
            composite.encodeLongElement(descriptor, 1, value.endDateEpochDay)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.totalDurationSec != 0L) {
            composite.encodeLongElement(descriptor, 2, value.totalDurationSec)
        }
        // The lists are compared with equals, so any empty List<Long> counts as the default and is
        // skipped unless defaults are forced.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.activeDaysEpochDay != emptyList<Long>()) {
            composite.encodeSerializableElement(
                descriptor,
                3,
                serializers[3].value as KSerializer<List<Long>>,
                value.activeDaysEpochDay,
            )
        }
        composite.endStructure(descriptor)
    }
}
