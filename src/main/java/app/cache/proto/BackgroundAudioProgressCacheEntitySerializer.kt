/*
 * Converts the cached background-audio progress record to and from protobuf by hand. The
 * descriptor declares two optional elements and tags them with field numbers, and childSerializers
 * lists their types in the same index order. deserialize reads elements until the decoder signals
 * the end, then builds the entity. serialize writes each field only when it is nonzero or when the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class)
object BackgroundAudioProgressCacheEntitySerializer :
    GeneratedSerializer<BackgroundAudioProgressCacheEntity> {

    private const val trackIndexFieldNumber = 2
    private const val progressFieldNumber = 1

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.BackgroundAudioProgressCacheEntity", this, 2)
            .apply {
                // pushAnnotation attaches to the element added just before it, so each addElement
                // must come before its ProtoNumber. The true flag marks the element optional, so
                // decoding succeeds when it is absent.
                addElement("progress", true)
                pushAnnotation(ProtoNumber(progressFieldNumber))
                addElement("trackIndex", true)
                pushAnnotation(ProtoNumber(trackIndexFieldNumber))
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(),
            Int.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): BackgroundAudioProgressCacheEntity {
        val inputStructure = decoder.beginStructure(descriptor)
        var flag = true
        var bitmask = 0
        // Fields missing from the input keep these zero values, so an empty message decodes to
        // progress 0 and trackIndex 0.
        var intField = 0
        var intField2 = 0L

        while (flag) {
            // Indices follow the descriptor order (0 is progress, 1 is trackIndex). Any other
            // index except the -1 end marker raises UnknownFieldException.
            when (val elementIndex = inputStructure.decodeElementIndex(descriptor)) {
                0 -> {
                    intField2 = inputStructure.decodeLongElement(descriptor, 0)
                    bitmask = bitmask or 1
                }
                1 -> {
                    intField = inputStructure.decodeIntElement(descriptor, 1)
                    bitmask = bitmask or 2
                }
                -1 -> flag = false // decodeComplete
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        inputStructure.endStructure(descriptor)
        return BackgroundAudioProgressCacheEntity(
            progress = intField2,
            trackIndex = intField
        )
    }

    override fun serialize(encoder: Encoder, value: BackgroundAudioProgressCacheEntity) {
        val outputStructure = encoder.beginStructure(descriptor)
        // Zero is skipped unless defaults are requested. For example, progress 0 with trackIndex 3
        // writes only field 2, and decoding that message restores progress as 0.
        if (outputStructure.shouldEncodeElementDefault(descriptor, 0) || value.progress != 0L) {
            outputStructure.encodeLongElement(descriptor, 0, value.progress)
        }
        if (outputStructure.shouldEncodeElementDefault(descriptor, 1) || value.trackIndex != 0) {
            outputStructure.encodeIntElement(descriptor, 1, value.trackIndex)
        }
        outputStructure.endStructure(descriptor)
    }
}
