/*
 * Encodes and decodes a PushNotificationIdsCacheEntity that holds two nullable Int ids, at element
 * indexes 0 and 1 with proto numbers 1 and 2. It uses kotlinx.serialization's internal
 * generated-serializer API. serialize writes an id only when it is non-null or when the format
 * asks for defaults. deserialize collects the ids into locals and passes them, together with the
 * mask of elements it saw, to the entity constructor that takes seen1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PushNotificationIdsSerializer :
    GeneratedSerializer<PushNotificationIdsCacheEntity> {
    /**
     * Both entries are nullable Int serializers, which match the nullable encode and decode calls
     * below. Their order follows the descriptor indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, Int.serializer().nullable)

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.quasania.android.cache.model.proto.PushNotificationIdsCacheEntity",
            this,
            2
        ).apply {
            addElement("quoteNotificationId", true)
            pushAnnotation(ProtoNumber(1))
            addElement("momentNotificationId", true)
            pushAnnotation(ProtoNumber(2))
        }

    /**
     * Example: with quoteNotificationId 5 and momentNotificationId null, only element 0 is
     * written, under proto number 1, when the format does not encode defaults.
     */
    override fun serialize(
        encoder: Encoder,
        value: PushNotificationIdsCacheEntity
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0)
            || value.quoteNotificationId != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                Int.serializer(),
                value.quoteNotificationId
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1)
            || value.momentNotificationId != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                1,
                Int.serializer(),
                value.momentNotificationId
            )
        }
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Elements may arrive in any order. A repeated index decodes again and replaces the earlier
     * local, and any other index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PushNotificationIdsCacheEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0: Int? = null
        var local1: Int? = null
        // one bit per element found in the input
        var bitMask0 = 0
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Int.serializer(),
                        local0
                    )
                    // Bit values follow the element index: only element 0 read gives a mask of 1,
                    // only element 1 gives 2, and both give 3.
                    bitMask0 = bitMask0 or 0b00000001
                }
                1 -> {
                    local1 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        Int.serializer(),
                        local1
                    )
                    bitMask0 = bitMask0 or 0b00000010
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen1 receives the mask of elements actually read, for example 1 when only
        // quoteNotificationId was present.
        return PushNotificationIdsCacheEntity(
            seen1 = bitMask0,
            quoteNotificationId = local0,
            momentNotificationId = local1
        )
    }
}
