/*
 * Converts PlaybackSpeedCacheEntity to and from a structured format, with its single playbackSpeed
 * value as protobuf field 1. serialize leaves the field out when the speed is at its zero default.
 * deserialize starts from 0.0f, so an absent field decodes back to zero.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class)
public object PlaybackSpeedCacheEntitySerializer : GeneratedSerializer<PlaybackSpeedCacheEntity> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.PlaybackSpeedCacheEntity", this, 1).apply {
        addElement("playbackSpeed", true)
        pushAnnotation(ProtoNumber(1))
    }

    override fun serialize(encoder: Encoder, value: PlaybackSpeedCacheEntity) {
        val output = encoder.beginStructure(descriptor)
        // The speed is skipped at its default of zero unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.playbackSpeed.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 0, value.playbackSpeed)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlaybackSpeedCacheEntity {
        val input = decoder.beginStructure(descriptor)
        // A plain Float starting at the skipped default replaces the nullable-and-fallback
        // pattern, because the missing case and the default are the same value.
        var playbackSpeed = 0.0f
        var __loop = true
        while(__loop) {
            val index = input.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    playbackSpeed = input.decodeFloatElement(descriptor, 0)
                }
                CompositeDecoder.DECODE_DONE -> __loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return PlaybackSpeedCacheEntity(
            playbackSpeed = playbackSpeed,
        )
    }

    /**
     * The single entry lines up with descriptor index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Float.serializer())
}
