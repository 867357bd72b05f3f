/*
 * Defines a cached pair of a Long progress and an Int track index, with a hand-written
 * kotlinx.serialization serializer for it. serialize writes a property only when it differs from
 * its default of zero, or when the format asks for defaults. deserialize starts from those same
 * zeros, so an omitted field reads back as its default. The descriptor's element order, the
 * indices in every encode and decode call, and the childSerializers array must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The serializer mirrors both defaults, so changing one here also means changing the comparison in
 * serialize and the start value in deserialize.
 */
@Serializable(with = BackgroundAudioProgressCacheSerialization::class)
data class BackgroundAudioProgressCacheModel(val progress: Long = 0L, val trackIndex: Int = 0)

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object BackgroundAudioProgressCacheSerialization : GeneratedSerializer<BackgroundAudioProgressCacheModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.quasania.android.cache.localsettings.BackgroundAudioProgressCacheModel") {
        element<Long>("progress", isOptional = true)
        element<Int>("trackIndex", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Long.serializer(), Int.serializer())

    override fun serialize(encoder: Encoder, value: BackgroundAudioProgressCacheModel) {
        encoder.encodeStructure(descriptor) {
            // When defaults are not requested, progress 1500 with trackIndex 0 is written as
            // progress alone, and it reads back with trackIndex 0.
            if (shouldEncodeElementDefault(descriptor, 0) || value.progress != 0L) encodeLongElement(descriptor, 0, value.progress)
            if (shouldEncodeElementDefault(descriptor, 1) || value.trackIndex != 0) encodeIntElement(descriptor, 1, value.trackIndex)
        }
    }

    override fun deserialize(decoder: Decoder): BackgroundAudioProgressCacheModel {
        var progress = 0L
        var trackIndex = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Elements can come back in any order until DECODE_DONE, and any index other than
                // 0 or 1 ends decoding with UnknownFieldException.
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> progress = decodeLongElement(descriptor, 0)
                    1 -> trackIndex = decodeIntElement(descriptor, 1)
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        return BackgroundAudioProgressCacheModel(progress, trackIndex)
    }
}
