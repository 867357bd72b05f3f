/*
 * Converts AddRecentlyPlayedItemCacheEntity to and from kotlinx.serialization formats, with
 * protobuf field numbers 1 to 9 on its nine elements. The descriptor fixes the element order.
 * childSerializers, deserialize and serialize all address elements by that same zero-based index,
 * so the four must change together. deserialize takes elements in whatever order the decoder
 * reports them, records each one in a bit mask, and passes the mask and the raw values to the
 * entity's constructor. serialize writes an element only when the format asks for defaults or when
 * the value differs from its skip value: empty string, zero, ProgressTypeCourse or
 * PlayerTypeStandard.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.proto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Singleton whose only state is the descriptor, built once; every other value lives in locals of
 * each call.
 */
object AddRecentlyPlayedItemCacheEntitySerializer : GeneratedSerializer<AddRecentlyPlayedItemCacheEntity> {
    /**
     * Element order here sets the index used everywhere else, and each field number is the index
     * plus one: contentId is index 0 and field 1, and playerSessionId is index 8 and field 9. The
     * count of 9 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "org.quasania.android.cache.model.proto.AddRecentlyPlayedItemCacheEntity", generatedSerializer = this,
        elementsCount = 9).apply {
        // Each pushAnnotation attaches to the element added just before it, so every addElement
        // must stay directly above its ProtoNumber; isOptional lets a payload leave the element
        // out.
        addElement(name = "contentId", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 1))
        addElement(name = "playbackProgressInSeconds", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 2))
        addElement(name = "sessionDurationInSeconds", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 3))
        addElement(name = "playedAt", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 4))
        // progressType and playerType take their serializers from the entity's serializers array
        // at indices 4 and 5 instead of builtin ones.
        addElement(name = "progressType", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 5))
        addElement(name = "playerType", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 6))
        addElement(name = "playbackDurationInSeconds", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 7))
        addElement(name = "playbackSourceId", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 8))
        addElement(name = "playerSessionId", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 9))
    }

    /**
     * Returns one serializer per element in descriptor order, so each position must match its
     * element; for example, position 3 is Long for playedAt.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entries 4 and 5 of this lazy array are used; .value creates each one on first
        // access.
        val lazySerializers: Array<Lazy<KSerializer<*>>> = AddRecentlyPlayedItemCacheEntity.serializers
        return arrayOf(String.serializer(),
            Int.serializer(),
            Int.serializer(),
            Long.serializer(),
            lazySerializers[4].value,
            lazySerializers[5].value,
            Int.serializer(),
            String.serializer(),
            String.serializer())
    }

    /**
     * Loops over decodeElementIndex until it returns -1, the library's end marker. Elements may
     * arrive in any order, and a later occurrence of a primitive element replaces the earlier
     * value.
     */
    override fun deserialize(decoder: Decoder): AddRecentlyPlayedItemCacheEntity {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        val lazySerializers: Array<Lazy<KSerializer<*>>> = AddRecentlyPlayedItemCacheEntity.serializers
        // Bit n is set once element n has been read.
        var seenMask: Int = 0
        // Reference locals start as null and numbers as zero; a zero or null cannot show whether
        // the element was absent, which is why seenMask records what arrived.
        var contentId: String? = null
        var playbackProgressInSeconds: Int = 0
        var sessionDurationInSeconds: Int = 0
        var playedAt: Long = 0L
        var progressType: ProgressType? = null
        var playerType: PlayerType2? = null
        var playbackDurationInSeconds: Int = 0
        var playbackSourceId: String? = null
        var playerSessionId: String? = null
        var reading: Boolean = true
        while (reading) {
            when (val index: Int = struct.decodeElementIndex(descriptor = descriptor)) {
                -1 -> reading = false
                0 -> {
                    contentId = struct.decodeStringElement(descriptor = descriptor,
                        index = 0)
                    // The bit doubles with each index, so index 0 sets 0x1 and index 8 sets 0x100;
                    // a payload carrying all nine elements ends with mask 0x1FF.
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    playbackProgressInSeconds =
                        struct.decodeIntElement(descriptor = descriptor, index = 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    sessionDurationInSeconds =
                        struct.decodeIntElement(descriptor = descriptor, index = 2)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    playedAt =
                        struct.decodeLongElement(descriptor = descriptor, index = 3)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    // previousValue is the value already read for this element in the same
                    // payload, or null on its first occurrence.
                    progressType =
                        struct.decodeSerializableElement(descriptor = descriptor, index = 4,
                            deserializer = lazySerializers[4].value as DeserializationStrategy<ProgressType>,
                            previousValue = progressType)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    playerType =
                        struct.decodeSerializableElement(descriptor = descriptor, index = 5,
                            deserializer = lazySerializers[5].value as DeserializationStrategy<PlayerType2>,
                            previousValue = playerType)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    playbackDurationInSeconds =
                        struct.decodeIntElement(descriptor = descriptor, index = 6)
                    seenMask = seenMask or 0x40
                }
                7 -> {
                    playbackSourceId =
                        struct.decodeStringElement(descriptor = descriptor, index = 7)
                    seenMask = seenMask or 0x80
                }
                8 -> {
                    playerSessionId =
                        struct.decodeStringElement(descriptor = descriptor, index = 8)
                    seenMask = seenMask or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it must come after the loop and before
        // the entity is built.
        struct.endStructure(descriptor = descriptor)
        // seenMask goes first, then the values in descriptor order. For example, a payload with
        // only contentId and playedAt gives mask 0x1 | 0x8 = 0x9, and all other values stay at
        // null or zero.
        return AddRecentlyPlayedItemCacheEntity(seenMask,
            contentId,
            playbackProgressInSeconds,
            sessionDurationInSeconds,
            playedAt,
            progressType,
            playerType,
            playbackDurationInSeconds,
            playbackSourceId,
            playerSessionId)
    }

    /**
     * Writes elements in index order. shouldEncodeElementDefault is true when the format is set to
     * write defaults; otherwise an element is written only when it differs from its skip value. An
     * entity with every element at its skip value therefore writes an empty structure.
     */
    override fun serialize(encoder: Encoder, `value`: AddRecentlyPlayedItemCacheEntity) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        val lazySerializers: Array<Lazy<KSerializer<*>>> = AddRecentlyPlayedItemCacheEntity.serializers
        // Strings are compared by content, so an empty contentId is left out.
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.contentId != "") {
            struct.encodeStringElement(descriptor = descriptor, index = 0,
                value = value.contentId)
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.playbackProgressInSeconds != 0) {
            struct.encodeIntElement(descriptor = descriptor, index = 1,
                value = value.playbackProgressInSeconds)
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.sessionDurationInSeconds != 0) {
            struct.encodeIntElement(descriptor = descriptor, index = 2,
                value = value.sessionDurationInSeconds)
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 3) || value.playedAt != 0L) {
            struct.encodeLongElement(descriptor = descriptor, index = 3, value = value.playedAt)
        }
        // progressType is compared by reference with !==, so a value that is the
        // ProgressTypeCourse instance is not written and decodes back as absent, with its mask bit
        // unset.
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 4) || value.progressType !== ProgressType.ProgressTypeCourse) {
            struct.encodeSerializableElement(descriptor = descriptor, index = 4,
                serializer = lazySerializers[4].value as SerializationStrategy<ProgressType>,
                value = value.progressType)
        }
        // Same rule for playerType, with PlayerTypeStandard as the value left out.
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 5) || value.playerType !== PlayerType2.PlayerTypeStandard) {
            struct.encodeSerializableElement(descriptor = descriptor, index = 5,
                serializer = lazySerializers[5].value as SerializationStrategy<PlayerType2>,
                value = value.playerType)
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 6) || value.playbackDurationInSeconds != 0) {
            struct.encodeIntElement(descriptor = descriptor, index = 6,
                value = value.playbackDurationInSeconds)
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 7) || value.playbackSourceId != "") {
            struct.encodeStringElement(descriptor = descriptor, index = 7,
                value = value.playbackSourceId)
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 8) || value.playerSessionId != "") {
            struct.encodeStringElement(descriptor = descriptor, index = 8,
                value = value.playerSessionId)
        }
        // Closes the structure after all nine checks; skipped elements add nothing to the output.
        struct.endStructure(descriptor = descriptor)
    }
}
