/*
 * Encodes TrendsTeachersCacheEntity as a structure with one optional element, teachers, tagged as
 * protobuf field 1. Both directions take the element serializer from
 * TrendsTeachersCacheEntity.serializers at index 0. Decoding also passes the constructor a bitmask
 * of the elements it read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object TrendsTeachersCacheEntitySerializer : GeneratedSerializer<TrendsTeachersCacheEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.cache.model.proto.TrendsTeachersCacheEntity", this, 1).apply {
        // Passing true marks teachers as optional, so input that lacks it still decodes.
        addElement("teachers", true)
        // pushAnnotation applies to the element added just before it, so it must follow
        // addElement.
        pushAnnotation(ProtoNumber(1))
    }

    /**
     * The entries follow descriptor index order, so index 0 here is teachers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TrendsTeachersCacheEntity.serializers[0].value)

    /**
     * This cast holds only if serializers[0] really handles List<TrendsCacheEntity>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> KSerializer<*>.typed(): KSerializer<T> = this as KSerializer<T>

    override fun deserialize(decoder: Decoder): TrendsTeachersCacheEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serialDesc = TrendsTeachersCacheEntity.serializers
        var bitField0 = 0
        var local0: List<TrendsCacheEntity>? = null
        // Reads element indices in whatever order the input gives until DECODE_DONE, and rejects
        // any index other than 0.
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    // Sets bit 0 once teachers is seen; if teachers never appears, bitField0 stays
                    // 0 and local0 stays null.
                    bitField0 = bitField0 or 0b0000_0000_0000_0000_0000_0000_0000_0001
                    // The earlier local0 is passed as the previous value, so a repeated occurrence
                    // can build on it.
                    local0 = compositeDecoder.decodeSerializableElement(descriptor, 0, serialDesc[0].value.typed(), local0)
                }
                DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return TrendsTeachersCacheEntity(local0, bitField0)
    }

    override fun serialize(encoder: Encoder, value: TrendsTeachersCacheEntity) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serialDesc = TrendsTeachersCacheEntity.serializers
        // Writes teachers only when the format requires defaults or the list is non-empty. An
        // empty list is then omitted, and decoding it back leaves bit 0 unset.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.teachers != emptyList<TrendsCacheEntity>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, serialDesc[0].value.typed(), value.teachers)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
