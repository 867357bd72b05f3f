/*
 * Protobuf serializer for a player state that holds an Int index as field 1 and an updatedAtDate
 * string as field 2. Reading loops over the elements the decoder reports until it signals the end,
 * and any missing field falls back to 0 or an empty string. Writing omits those same defaults, so
 * a default state round-trips through an empty message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.protobuf.ProtoNumber

/** Protobuf serializer for [IxriDorPlayerStateCacheEntity]; fields equal to their defaults are skipped. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object IxriDorPlayerStateCacheEntitySerializer :
    GeneratedSerializer<IxriDorPlayerStateCacheEntity> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("org.quasania.android.cache.model.proto.IxriDorPlayerStateCacheEntity") {
            // Element indices 0 and 1 are the case labels that deserialize and serialize use, so
            // reordering them changes which field each branch handles.
            element("index", Int.serializer().descriptor, listOf(ProtoNumber(1)), true)
            element("updatedAtDate", String.serializer().descriptor, listOf(ProtoNumber(2)), true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): IxriDorPlayerStateCacheEntity {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(
            desc
        )
        var updatedAtDate: String? = null
        // Zero doubles as the default here.
        var index: Int = 0
        var seen: Int = 0
        var reading: Boolean = true
        var elementIndex: Int
        while (reading){
            elementIndex = composite.decodeElementIndex(desc)
            when(elementIndex){
                -1 -> {
                    reading = false
                }
                0 ->{
                    index = composite.decodeIntElement(
                        desc,
                        0
                    )
                    seen = seen or 0x00000001
                }
                1 -> {
                    // If field 2 repeats, the later value overwrites the earlier one.
                    updatedAtDate = composite.decodeStringElement(
                            desc,
                            1
                        )
                    seen = seen or 0x00000002
                }
                else -> throw UnknownFieldException(
                        elementIndex
                    )
            }
        }
        composite.endStructure(desc)
        // A message that holds only field 1 with value 5 yields index 5 and an empty
        // updatedAtDate.
        return IxriDorPlayerStateCacheEntity(
                index,
                updatedAtDate ?: ""
                        )
    }

    override fun serialize(encoder: Encoder, value: IxriDorPlayerStateCacheEntity) {
        val desc: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        // Each field is written only if it differs from its default or the encoder asks for
        // defaults; for example, index 3 with an empty date writes field 1 alone.
        if (composite.shouldEncodeElementDefault(desc, 0) || value.index != 0) {
            composite.encodeIntElement(desc, 0, value.index)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || value.updatedAtDate != "") {
            composite.encodeStringElement(desc, 1, value.updatedAtDate)
        }
        composite.endStructure(desc)
    }

}
