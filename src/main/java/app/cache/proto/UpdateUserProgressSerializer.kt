/*
 * Encodes and decodes an UpdateUserProgressCacheEntity that has a single list field, entries, at
 * index 0 with proto number 1. The list's serializer comes from the entity's lazySerializers
 * array. childSerializers, serialize and deserialize all read slot 0 of that array, so they share
 * one element serializer. serialize omits an empty list unless defaults are requested. deserialize
 * decodes the list, casts it to List<*>? and passes it with the seen mask to the entity's seen1
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UpdateUserProgressSerializer :
    GeneratedSerializer<UpdateUserProgressCacheEntity> {
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UpdateUserProgressCacheEntity.lazySerializers[0].value)

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.quasania.android.cache.model.proto.UpdateUserProgressCacheEntity",
            this,
            1
        ).apply {
            addElement("entries", true)
            pushAnnotation(ProtoNumber(1))
        }

    override fun serialize(
        encoder: Encoder,
        value: UpdateUserProgressCacheEntity
    ) {
        val localCached0 = UpdateUserProgressCacheEntity.lazySerializers
        val compositeOutput = encoder.beginStructure(descriptor)
        // The list is compared by content with an empty list, so any empty entries list is skipped
        // when defaults are not encoded.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0)
            || value.entries != emptyList<Any?>()
        ) {
            compositeOutput.encodeSerializableElement(
                descriptor,
                0,
                localCached0[0].value,
                value.entries
            )
        }
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UpdateUserProgressCacheEntity {
        val localCached0 = UpdateUserProgressCacheEntity.lazySerializers
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0: List<*>? = null
        // one bit per element found in the input
        var bitMask0 = 0
        loop@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The cast checks only that the result is a list, not its element type. local0
                    // stays null if element 0 never arrives, and the mask then stays 0.
                    local0 =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            localCached0[0].value,
                            local0
                        ) as List<*>?
                    bitMask0 = bitMask0 or 0b00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen1 is 1 when entries was read and 0 otherwise, and entries may be null in the second
        // case.
        return UpdateUserProgressCacheEntity(
            seen1 = bitMask0,
            entries = local0
        )
    }
}
