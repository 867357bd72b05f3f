/*
 * Converts UpdateUserProgressItemCacheEntity to and from a ten-element structure describing one
 * progress update: ids, durations, a finish time, two typed choices and session strings. Element
 * index, descriptor order, childSerializers order and the bits in deserialize's mask all follow
 * the same sequence, from contentId to playbackSourceId. A field that is added or moved must
 * therefore change in every one of them. ProgressType4 and PlayerType4 go through serializers
 * stored in the entity's companion lazySerializers at indices 3 and 4. Serialize omits each field
 * equal to its default (empty string, 0, 0L, ProgressTypeCourse or PlayerTypeStandard) unless the
 * encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UpdateUserProgressItemCacheEntitySerializer :
    GeneratedSerializer<UpdateUserProgressItemCacheEntity> {

    override val descriptor : SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.quasania.android.cache.model.proto.UpdateUserProgressItemCacheEntity",
        generatedSerializer = this,
        elementsCount = 10,
    ).also {
        // Every element is optional. Each pushAnnotation attaches a ProtoNumberAnnotation2 to the
        // element added just before it, with first arguments running 1 to 10 in element order.
        it.addElement("contentId", true)
        it.pushAnnotation(ProtoNumberAnnotation2(1, 10))
        it.addElement("durationSeconds", true)
        it.pushAnnotation(ProtoNumberAnnotation2(2, 10))
        it.addElement("finishedAt", true)
        it.pushAnnotation(ProtoNumberAnnotation2(3, 10))
        it.addElement("progressType", true)
        it.pushAnnotation(ProtoNumberAnnotation2(4, 10))
        it.addElement("playerType", true)
        it.pushAnnotation(ProtoNumberAnnotation2(5, 10))
        it.addElement("playerSessionId", true)
        it.pushAnnotation(ProtoNumberAnnotation2(6, 10))
        it.addElement("packHash", true)
        it.pushAnnotation(ProtoNumberAnnotation2(7, 10))
        it.addElement("sessionDurationSeconds", true)
        it.pushAnnotation(ProtoNumberAnnotation2(8, 10))
        it.addElement("playbackDurationInSeconds", true)
        it.pushAnnotation(ProtoNumberAnnotation2(9, 10))
        it.addElement("playbackSourceId", true)
        it.pushAnnotation(ProtoNumberAnnotation2(10, 10))
    }

    /**
     * Indices 3 and 4 are resolved from lazySerializers instead of being fixed here. The other
     * entries must keep matching the string, int and long element types in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
        LongSerializer,
        UpdateUserProgressItemCacheEntity.lazySerializers[3].value,
        UpdateUserProgressItemCacheEntity.lazySerializers[4].value,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer,
        StringSerializer
    )

    override fun deserialize(decoder: Decoder): UpdateUserProgressItemCacheEntity {
        val logicalDecoder = decoder
        val compositeDecoder = logicalDecoder.beginStructure(descriptor)
        // The array is read once per call, and indices 3 and 4 pull their serializers from it
        // inside the loop.
        val localLazySerializers = UpdateUserProgressItemCacheEntity.lazySerializers
        // One bit per field that was present in the input
        var localBitMask = 0
        // Strings and the two typed fields start as null and stay null when absent. Numeric fields
        // start at 0, the same values serialize treats as defaults.
        var localContentId: String? = null
        var localDurationSeconds = 0
        var localFinishedAt = 0L
        var localProgressType: ProgressType4? = null
        var localPlayerType: PlayerType4? = null
        var localPlayerSessionId: String? = null
        var localPackHash: String? = null
        var localSessionDurationSeconds = 0
        var localPlaybackDurationInSeconds = 0
        var localPlaybackSourceId: String? = null
        var reading = true
        while (reading) {
            // Each index sets bit 1 shl index, from 1 for contentId up to 512 for
            // playbackSourceId. Input holding only contentId, finishedAt and playerSessionId gives
            // a mask of 1 or 4 or 32 = 37.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    localContentId = compositeDecoder.decodeStringElement(descriptor, 0)
                    localBitMask = localBitMask or 1
                }
                1 -> {
                    localDurationSeconds = compositeDecoder.decodeIntElement(descriptor, 1)
                    localBitMask = localBitMask or 2
                }
                2 -> {
                    localFinishedAt = compositeDecoder.decodeLongElement(descriptor, 2)
                    localBitMask = localBitMask or 4
                }
                3 -> {
                    // The stored serializer is cast to KSerializer<ProgressType4>, so index 3 of
                    // lazySerializers must hold a serializer for that type.
                    localProgressType = compositeDecoder.decodeSerializableElement(descriptor, 3, localLazySerializers[3].value as KSerializer<ProgressType4>, localProgressType)
                    localBitMask = localBitMask or 8
                }
                4 -> {
                    // The same rule applies at index 4: the serializer stored there must handle
                    // PlayerType4.
                    localPlayerType = compositeDecoder.decodeSerializableElement(descriptor, 4, localLazySerializers[4].value as KSerializer<PlayerType4>, localPlayerType)
                    localBitMask = localBitMask or 16
                }
                5 -> {
                    localPlayerSessionId = compositeDecoder.decodeStringElement(descriptor, 5)
                    localBitMask = localBitMask or 32
                }
                6 -> {
                    localPackHash = compositeDecoder.decodeStringElement(descriptor, 6)
                    localBitMask = localBitMask or 64
                }
                7 -> {
                    localSessionDurationSeconds = compositeDecoder.decodeIntElement(descriptor, 7)
                    localBitMask = localBitMask or 128
                }
                8 -> {
                    localPlaybackDurationInSeconds = compositeDecoder.decodeIntElement(descriptor, 8)
                    localBitMask = localBitMask or 256
                }
                9 -> {
                    localPlaybackSourceId = compositeDecoder.decodeStringElement(descriptor, 9)
                    localBitMask = localBitMask or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments follow descriptor order with the mask first. Nullable locals that were never
        // read reach the constructor as null, with their bits unset.
        return UpdateUserProgressItemCacheEntity(localBitMask, localContentId, localDurationSeconds, localFinishedAt, localProgressType, localPlayerType, localPlayerSessionId, localPackHash, localSessionDurationSeconds, localPlaybackDurationInSeconds, localPlaybackSourceId)
    }

    override fun serialize(encoder: Encoder, value: UpdateUserProgressItemCacheEntity) {
        val logicalEncoder = encoder
        val compositeEncoder = logicalEncoder.beginStructure(descriptor)
        val localLazySerializers = UpdateUserProgressItemCacheEntity.lazySerializers
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || (value.contentId != "")) {
            compositeEncoder.encodeStringElement(descriptor, 0, value.contentId)
        }
        // Double inversion gives back the original value, so this tests durationSeconds != 0. A
        // value of 0 is skipped and 45 is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || (value.durationSeconds.toLong().inv().inv() != 0L)) {
            compositeEncoder.encodeIntElement(descriptor, 1, value.durationSeconds)
        }
        // finishedAt is already a Long, so it is compared with 0L directly.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || (value.finishedAt != 0L)) {
            compositeEncoder.encodeLongElement(descriptor, 2, value.finishedAt)
        }
        // A progressType of ProgressTypeCourse counts as the default and is omitted. Deserialize
        // then leaves it null with bit 8 unset.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || (value.progressType != ProgressType4.ProgressTypeCourse)) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, localLazySerializers[3].value as KSerializer<ProgressType4>, value.progressType)
        }
        // Likewise, PlayerTypeStandard is omitted and comes back as null with bit 16 unset.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || (value.playerType != PlayerType4.PlayerTypeStandard)) {
            compositeEncoder.encodeSerializableElement(descriptor, 4, localLazySerializers[4].value as KSerializer<PlayerType4>, value.playerType)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || (value.playerSessionId != "")) {
            compositeEncoder.encodeStringElement(descriptor, 5, value.playerSessionId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || (value.packHash != "")) {
            compositeEncoder.encodeStringElement(descriptor, 6, value.packHash)
        }
        // Both counters here use the same zero test, so a 0 in either is omitted and decodes back
        // as 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || (value.sessionDurationSeconds.toLong().inv().inv() != 0L)) {
            compositeEncoder.encodeIntElement(descriptor, 7, value.sessionDurationSeconds)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || (value.playbackDurationInSeconds.toLong().inv().inv() != 0L)) {
            compositeEncoder.encodeIntElement(descriptor, 8, value.playbackDurationInSeconds)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || (value.playbackSourceId != "")) {
            compositeEncoder.encodeStringElement(descriptor, 9, value.playbackSourceId)
        }
        // This runs after all ten checks, even when every field was skipped, which leaves an empty
        // structure.
        compositeEncoder.endStructure(descriptor)
    }
}
