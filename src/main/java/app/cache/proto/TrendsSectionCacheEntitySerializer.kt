/*
 * Serializes and deserializes TrendsSectionCacheEntity as four Int percentages at element indices
 * 0 to 3: practice, theory, life and conversations. The descriptor built in init names each
 * element, marks it optional and tags it with a ProtoNumberAnnotation2. deserialize reads the
 * elements in whatever order the input gives them, recording each one in a bit mask. serialize
 * writes only the non-zero values, unless the encoder asks for defaults. Because both directions
 * and childSerializers share the indices fixed by the addElement order, adding or reordering
 * elements means changing all of them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object TrendsSectionCacheEntitySerializer : GeneratedSerializer<TrendsSectionCacheEntity> {
    override val descriptor: SerialDescriptor

    init {
        // Four elements are declared, and their order here sets indices 0 to 3.
        descriptor = PluginGeneratedSerialDescriptor(
            "org.quasania.android.cache.model.proto.TrendsSectionCacheEntity",
            this,
            4
        ).apply {
            addElement(
                "practicePercentage",
                true
            )
            // Each pushAnnotation applies to the element added just before it, so every annotation
            // must stay directly after its addElement.
            pushAnnotation(
                ProtoNumberAnnotation2(
                    1,
                    6
                )
            )
            addElement(
                "theoryPercentage",
                true
            )
            pushAnnotation(
                ProtoNumberAnnotation2(
                    2,
                    6
                )
            )
            addElement(
                "lifePercentage",
                true
            )
            pushAnnotation(
                ProtoNumberAnnotation2(
                    3,
                    6
                )
            )
            addElement(
                "conversationsPercentage",
                true
            )
            pushAnnotation(
                ProtoNumberAnnotation2(
                    4,
                    6
                )
            )
        }
    }

    /**
     * A single IntSerializer instance fills all four slots, one per element index in declaration
     * order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val intSerializer = IntSerializer
        return arrayOf(intSerializer, intSerializer, intSerializer, intSerializer)
    }

    override fun deserialize(decoder: Decoder): TrendsSectionCacheEntity {
        val descriptor2: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor2)
        var z = true
        // Each percentage starts at 0, which is also the value serialize skips, so an omitted
        // element decodes to the same number it was written from.
        var i = 0
        var i2 = 0
        var i3 = 0
        var i4 = 0
        // bit mask of the elements that were read
        var i5 = 0
        while (z) {
            // The loop ends on -1 (CompositeDecoder.DECODE_DONE). Each index read sets its own bit
            // in i5: 1, 2, 4 or 8.
            val decodeElementIndex = composite.decodeElementIndex(descriptor2)
            if (decodeElementIndex == -1) {
                z = false
            } else if (decodeElementIndex == 0) {
                i = composite.decodeIntElement(descriptor2, 0)
                i5 = i5 or 1
            } else if (decodeElementIndex == 1) {
                i2 = composite.decodeIntElement(descriptor2, 1)
                i5 = i5 or 2
            } else if (decodeElementIndex == 2) {
                i3 = composite.decodeIntElement(descriptor2, 2)
                i5 = i5 or 4
            } else if (decodeElementIndex != 3) {
                throw UnknownFieldException(decodeElementIndex)
            } else {
                i4 = composite.decodeIntElement(descriptor2, 3)
                i5 = i5 or 8
            }
        }
        composite.endStructure(descriptor2)
        // Example: input containing only practicePercentage = 40 and lifePercentage = 20 gives i5
        // = 1 or 4 = 5, with theory and conversations left at 0. The mask is passed first,
        // followed by the four values in index order.
        return TrendsSectionCacheEntity(i5, i, i2, i3, i4)
    }

    override fun serialize(encoder: Encoder, value: TrendsSectionCacheEntity) {
        val descriptor2: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor2)
        // A value of 0 is omitted unless shouldEncodeElementDefault returns true, so a section
        // whose percentages are all 0 can encode to an empty structure.
        if (composite.shouldEncodeElementDefault(descriptor2, 0) || value.practicePercentage != 0) {
            composite.encodeIntElement(descriptor2, 0, value.practicePercentage)
        }
        if (composite.shouldEncodeElementDefault(descriptor2, 1) || value.theoryPercentage != 0) {
            composite.encodeIntElement(descriptor2, 1, value.theoryPercentage)
        }
        if (composite.shouldEncodeElementDefault(descriptor2, 2) || value.lifePercentage != 0) {
            composite.encodeIntElement(descriptor2, 2, value.lifePercentage)
        }
        // The same rule applies to index 3, so any non-zero value, including a negative one, is
        // always written.
        if (composite.shouldEncodeElementDefault(descriptor2, 3) || value.conversationsPercentage != 0) {
            composite.encodeIntElement(descriptor2, 3, value.conversationsPercentage)
        }
        // endStructure must follow the element writes to close what beginStructure opened.
        composite.endStructure(descriptor2)
    }
}
