/*
 * Converts a cached progress record of nine nullable strings to and from an encoded form. The
 * descriptor gives each string an element index from 0 to 8, a name and an annotation.
 * childSerializers, deserialize and serialize all address elements by those indexes, so an
 * element's index must agree in all four places. Deserialize reads elements in whatever order the
 * decoder reports them, and serialize writes only non-null strings unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GalleVanProgressCacheSerializer
    : GeneratedSerializer<GalleVanProgressCacheEntity> {

    // The 9 passed here must equal the nine addElement calls below. Each pushAnnotation belongs to
    // the element added just before it, and its first argument runs 1 to 9, one above the element
    // index.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.GalleVanProgressCacheEntity", this, 9).apply {
        // Every element is added as optional, so any subset of the nine, including none, is
        // accepted as input.
        addElement("selfTimer", true)
        pushAnnotation(ProtoFieldAnnotation(1, 5))
        addElement("moment", true)
        pushAnnotation(ProtoFieldAnnotation(2, 5))
        addElement("quote", true)
        pushAnnotation(ProtoFieldAnnotation(3, 5))
        addElement("reflection", true)
        pushAnnotation(ProtoFieldAnnotation(4, 5))
        addElement("daily", true)
        pushAnnotation(ProtoFieldAnnotation(5, 5))
        addElement("caldeLix", true)
        pushAnnotation(ProtoFieldAnnotation(6, 5))
        addElement("reflectionCompletedDate", true)
        pushAnnotation(ProtoFieldAnnotation(7, 5))
        addElement("sleep", true)
        pushAnnotation(ProtoFieldAnnotation(8, 5))
        addElement("sleepCompletedDate", true)
        pushAnnotation(ProtoFieldAnnotation(9, 5))
    }

    // Nine nullable String serializers, one per element index; a new element needs an entry here
    // at its index as well as its own addElement call.
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    // Reads elements until the decoder signals the end, then builds the entity from the nine
    // locals.
    override fun deserialize(
        decoder: Decoder
    ): GalleVanProgressCacheEntity {

        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // one bit per field that was read from the input
        var bitMask = 0

        var selfTimer: String? = null
        var moment: String? = null
        var quote: String? = null
        var reflection: String? = null
        var daily: String? = null
        var caldeLix: String? = null
        var reflectionCompletedDate: String? = null
        var sleep: String? = null
        var sleepCompletedDate: String? = null

        var isDecoding = true
        while (isDecoding) {
            // The loop ends when decodeElementIndex returns -1, and an index above 8 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isDecoding = false
                0 -> {
                    // Each branch reads with the String serializer and passes the local's current
                    // value as the previous one; if the same element appears twice, the later
                    // string replaces the earlier one.
                    selfTimer = input.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), selfTimer
                    )
                    bitMask = bitMask or 1
                }
                1 -> {
                    moment = input.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), moment
                    )
                    bitMask = bitMask or 2
                }
                2 -> {
                    quote = input.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), quote
                    )
                    bitMask = bitMask or 4
                }
                3 -> {
                    reflection = input.decodeNullableSerializableElement(
                        descriptor, 3, String.serializer(), reflection
                    )
                    bitMask = bitMask or 8
                }
                4 -> {
                    daily = input.decodeNullableSerializableElement(
                        descriptor, 4, String.serializer(), daily
                    )
                    // Each element's bit is 1 shifted left by its index: index 4 gives 16, and
                    // reading all nine elements sets 511.
                    bitMask = bitMask or 16
                }
                5 -> {
                    caldeLix = input.decodeNullableSerializableElement(
                        descriptor, 5, String.serializer(), caldeLix
                    )
                    bitMask = bitMask or 32
                }
                6 -> {
                    // reflectionCompletedDate is decoded as a plain string, with no date parsing
                    // or checking in this serializer.
                    reflectionCompletedDate = input.decodeNullableSerializableElement(
                        descriptor, 6, String.serializer(), reflectionCompletedDate
                    )
                    bitMask = bitMask or 64
                }
                7 -> {
                    sleep = input.decodeNullableSerializableElement(
                        descriptor, 7, String.serializer(), sleep
                    )
                    bitMask = bitMask or 128
                }
                8 -> {
                    sleepCompletedDate = input.decodeNullableSerializableElement(
                        descriptor, 8, String.serializer(), sleepCompletedDate
                    )
                    bitMask = bitMask or 256
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure begun at the top of deserialize before the entity is built.
        input.endStructure(descriptor)
        // The values in element order. Fields never read stay null here.
        return GalleVanProgressCacheEntity(
            selfTimer,
            moment,
            quote,
            reflection,
            daily,
            caldeLix,
            reflectionCompletedDate,
            sleep,
            sleepCompletedDate
        )
    }

    // Writes each non-null string at the same index deserialize reads it from, so a serialized
    // entity decodes back to equal field values.
    override fun serialize(
        encoder: Encoder,
        value: GalleVanProgressCacheEntity
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // An element is written only if the format asks to encode defaults or its value is
        // non-null. For example, with only quote set and defaults off, element 2 is the only one
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.selfTimer != null)
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.selfTimer
            )
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.moment != null)
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.moment
            )
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.quote != null)
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.quote
            )
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.reflection != null)
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.reflection
            )
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.daily != null)
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.daily
            )
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.caldeLix != null)
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.caldeLix
            )
        // The checks run in element order 0 to 8, so writes happen in ascending index order.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.reflectionCompletedDate != null)
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                value.reflectionCompletedDate
            )
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.sleep != null)
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.sleep
            )
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.sleepCompletedDate != null)
            output.encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(),
                value.sleepCompletedDate
            )
        // Closes the structure even when all nine values were null and nothing was written.
        output.endStructure(descriptor)
    }
}
