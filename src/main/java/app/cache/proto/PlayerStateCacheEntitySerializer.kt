/*
 * Converts the player state cache entity to and from kotlinx serialization structures with twenty
 * elements. The first fifteen are non-null strings, booleans, two longs and a float, and the last
 * five are nullable navigation strings. The descriptor sets each element's index and protobuf
 * number, childSerializers lists the element types in the same order, and deserialize and
 * serialize both address elements by that index. Reading starts locals at zero values, tracks
 * arrivals in a bitmask and builds the entity positionally. Writing leaves out values equal to
 * those zero values unless defaults are requested, so both directions must agree on what counts as
 * a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object PlayerStateCacheEntitySerializer : kotlinx.serialization.internal.GeneratedSerializer<app.cache.proto.PlayerStateCacheEntity> {
    /**
     * There are twenty optional elements. Each pushAnnotation attaches to the element added just
     * before it, giving index 0 protobuf number 1, up to index 19 with number 20. Stored data is
     * keyed by these numbers, so an element must keep its number when fields are added or
     * reordered.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.PlayerStateCacheEntity", this, 20).apply {
            addElement("id", true)
            pushAnnotation(ProtoNumberAnnotation(1, 21))
            addElement("playerSessionId", true)
            pushAnnotation(ProtoNumberAnnotation(2, 21))
            addElement("playerCode", true)
            pushAnnotation(ProtoNumberAnnotation(3, 21))
            addElement("isMinimized", true)
            pushAnnotation(ProtoNumberAnnotation(4, 21))
            addElement("isAppBackgrounded", true)
            pushAnnotation(ProtoNumberAnnotation(5, 21))
            addElement("isReflectionPlaylist", true)
            pushAnnotation(ProtoNumberAnnotation(6, 21))
            addElement("position", true)
            pushAnnotation(ProtoNumberAnnotation(7, 21))
            addElement("source", true)
            pushAnnotation(ProtoNumberAnnotation(8, 21))
            addElement("duration", true)
            pushAnnotation(ProtoNumberAnnotation(9, 21))
            addElement("backgroundAudioVolume", true)
            pushAnnotation(ProtoNumberAnnotation(10, 21))
            addElement("backgroundAudioEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(11, 21))
            addElement("backgroundAudioName", true)
            pushAnnotation(ProtoNumberAnnotation(12, 21))
            addElement("isEldaViaEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(13, 21))
            addElement("isAutoPlayEnabled", true)
            pushAnnotation(ProtoNumberAnnotation(14, 21))
            addElement("isAutoPlayStateChanged", true)
            pushAnnotation(ProtoNumberAnnotation(15, 21))
            addElement("navigationRoot", true)
            pushAnnotation(ProtoNumberAnnotation(16, 21))
            addElement("navigationContainerId", true)
            pushAnnotation(ProtoNumberAnnotation(17, 21))
            addElement("navigationContainerTitle", true)
            pushAnnotation(ProtoNumberAnnotation(18, 21))
            addElement("navigationTrackList", true)
            pushAnnotation(ProtoNumberAnnotation(19, 21))
            addElement("navigationHistory", true)
            pushAnnotation(ProtoNumberAnnotation(20, 21))
        }

    /**
     * The entries must line up with the descriptor indexes. Indexes 0, 1, 2, 7 and 11 are strings,
     * 6 and 8 are longs, 9 is a float, 3, 4, 5, 10, 12, 13 and 14 are booleans, and 15 to 19 are
     * nullable strings.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // One String serializer instance is reused for every string slot, and nullable wraps it
        // for the navigation slots.
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Long.serializer(), stringSerializer, Long.serializer(), Float.serializer(), Boolean.serializer(), stringSerializer, Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    /**
     * Elements may arrive in any order, and fields that never arrive keep the defaults set below.
     * Absent strings get the entity's empty default.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.cache.proto.PlayerStateCacheEntity {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // decoding stays true until decodeElementIndex returns -1, which signals that no elements
        // remain.
        var decoding = true
        // one bit per element that was present in the input
        var seen = 0
        var id: kotlin.String? = null
        var playerSessionId: kotlin.String? = null
        var playerCode: kotlin.String? = null
        var isMinimized = false
        var isAppBackgrounded = false
        var isReflectionPlaylist = false
        // The numeric and boolean starting values match the zero values that serialize omits. An
        // omitted 0L, 0F or false therefore reads back unchanged.
        var position = 0L
        var source: kotlin.String? = null
        var duration = 0L
        var backgroundAudioVolume = 0F
        var backgroundAudioEnabled = false
        var backgroundAudioName: kotlin.String? = null
        var isEldaViaEnabled = false
        var isAutoPlayEnabled = false
        var isAutoPlayStateChanged = false
        // Navigation strings at indexes 15 to 19 are passed to the entity as they are. Unlike the
        // five non-null strings, they stay null when never read.
        var navigationRoot: kotlin.String? = null
        var navigationContainerId: kotlin.String? = null
        var navigationContainerTitle: kotlin.String? = null
        var navigationTrackList: kotlin.String? = null
        var navigationHistory: kotlin.String? = null
        while (decoding) {
            // Any index other than -1 and 0 to 19 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> decoding = false
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    // Element i sets bit 1 shl i. Input carrying only position and
                    // navigationHistory leaves seen at 64 or 524288 = 524352.
                    seen = seen or 1
                }
                1 -> {
                    playerSessionId = input.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    playerCode = input.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                3 -> {
                    // Booleans decode straight into their locals. A false read from the input and
                    // a missing element both end as false.
                    isMinimized = input.decodeBooleanElement(desc, 3)
                    seen = seen or 8
                }
                4 -> {
                    isAppBackgrounded = input.decodeBooleanElement(desc, 4)
                    seen = seen or 16
                }
                5 -> {
                    isReflectionPlaylist = input.decodeBooleanElement(desc, 5)
                    seen = seen or 32
                }
                6 -> {
                    position = input.decodeLongElement(desc, 6)
                    seen = seen or 64
                }
                7 -> {
                    source = input.decodeStringElement(desc, 7)
                    seen = seen or 128
                }
                8 -> {
                    duration = input.decodeLongElement(desc, 8)
                    seen = seen or 256
                }
                9 -> {
                    backgroundAudioVolume = input.decodeFloatElement(desc, 9)
                    seen = seen or 512
                }
                10 -> {
                    backgroundAudioEnabled = input.decodeBooleanElement(desc, 10)
                    seen = seen or 1024
                }
                11 -> {
                    backgroundAudioName = input.decodeStringElement(desc, 11)
                    seen = seen or 2048
                }
                12 -> {
                    isEldaViaEnabled = input.decodeBooleanElement(desc, 12)
                    seen = seen or 4096
                }
                13 -> {
                    isAutoPlayEnabled = input.decodeBooleanElement(desc, 13)
                    seen = seen or 8192
                }
                14 -> {
                    isAutoPlayStateChanged = input.decodeBooleanElement(desc, 14)
                    seen = seen or 16384
                }
                15 -> {
                    // The earlier value goes in as previousValue, which the decoder may use when
                    // the element repeats. The result is cast back to String?, so a null read from
                    // the input stores null.
                    navigationRoot = input.decodeNullableSerializableElement(desc, 15, String.serializer(), navigationRoot) as kotlin.String?
                    seen = seen or 32768
                }
                16 -> {
                    navigationContainerId = input.decodeNullableSerializableElement(desc, 16, String.serializer(), navigationContainerId) as kotlin.String?
                    seen = seen or 65536
                }
                17 -> {
                    navigationContainerTitle = input.decodeNullableSerializableElement(desc, 17, String.serializer(), navigationContainerTitle) as kotlin.String?
                    seen = seen or 131072
                }
                18 -> {
                    navigationTrackList = input.decodeNullableSerializableElement(desc, 18, String.serializer(), navigationTrackList) as kotlin.String?
                    seen = seen or 262144
                }
                19 -> {
                    navigationHistory = input.decodeNullableSerializableElement(desc, 19, String.serializer(), navigationHistory) as kotlin.String?
                    seen = seen or 524288
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The arguments are positional in descriptor order. Adding an element means updating this
        // call, the locals, the loop branches, childSerializers and serialize together.
        return PlayerStateCacheEntity(id ?: "", playerSessionId ?: "", playerCode ?: "", isMinimized, isAppBackgrounded, isReflectionPlaylist, position, source ?: "", duration, backgroundAudioVolume, backgroundAudioEnabled, backgroundAudioName ?: "", isEldaViaEnabled, isAutoPlayEnabled, isAutoPlayStateChanged, navigationRoot, navigationContainerId, navigationContainerTitle, navigationTrackList, navigationHistory)
    }

    /**
     * Each element is written when shouldEncodeElementDefault is true for it, or when its value
     * differs from the value deserialize starts from: an empty string, false, 0L, 0F or null.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.cache.proto.PlayerStateCacheEntity) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // With defaults off, an empty id is skipped and comes back as an empty string, so the
        // round trip keeps the value.
        if ((output.shouldEncodeElementDefault(desc, 0)) || ((value.id) != (""))) {
            output.encodeStringElement(desc, 0, value.id)
        }
        if ((output.shouldEncodeElementDefault(desc, 1)) || ((value.playerSessionId) != (""))) {
            output.encodeStringElement(desc, 1, value.playerSessionId)
        }
        if ((output.shouldEncodeElementDefault(desc, 2)) || ((value.playerCode) != (""))) {
            output.encodeStringElement(desc, 2, value.playerCode)
        }
        if ((output.shouldEncodeElementDefault(desc, 3)) || (value.isMinimized)) {
            output.encodeBooleanElement(desc, 3, value.isMinimized)
        }
        if ((output.shouldEncodeElementDefault(desc, 4)) || (value.isAppBackgrounded)) {
            output.encodeBooleanElement(desc, 4, value.isAppBackgrounded)
        }
        if ((output.shouldEncodeElementDefault(desc, 5)) || (value.isReflectionPlaylist)) {
            output.encodeBooleanElement(desc, 5, value.isReflectionPlaylist)
        }
        // A position of 0L is omitted and reads back as 0L, so a zero position and a missing one
        // end up the same.
        if ((output.shouldEncodeElementDefault(desc, 6)) || ((value.position) != (0L))) {
            output.encodeLongElement(desc, 6, value.position)
        }
        if ((output.shouldEncodeElementDefault(desc, 7)) || ((value.source) != (""))) {
            output.encodeStringElement(desc, 7, value.source)
        }
        if ((output.shouldEncodeElementDefault(desc, 8)) || ((value.duration) != (0L))) {
            output.encodeLongElement(desc, 8, value.duration)
        }
        // Float.compare decides the float case instead of !=. Under Float.compare, -0F is unequal
        // to 0F and is written, and NaN is also written.
        if ((output.shouldEncodeElementDefault(desc, 9)) || (java.lang.Float.compare(value.backgroundAudioVolume, 0F) != 0)) {
            output.encodeFloatElement(desc, 9, value.backgroundAudioVolume)
        }
        if ((output.shouldEncodeElementDefault(desc, 10)) || (value.backgroundAudioEnabled)) {
            output.encodeBooleanElement(desc, 10, value.backgroundAudioEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 11)) || ((value.backgroundAudioName) != (""))) {
            output.encodeStringElement(desc, 11, value.backgroundAudioName)
        }
        if ((output.shouldEncodeElementDefault(desc, 12)) || (value.isEldaViaEnabled)) {
            output.encodeBooleanElement(desc, 12, value.isEldaViaEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 13)) || (value.isAutoPlayEnabled)) {
            output.encodeBooleanElement(desc, 13, value.isAutoPlayEnabled)
        }
        if ((output.shouldEncodeElementDefault(desc, 14)) || (value.isAutoPlayStateChanged)) {
            output.encodeBooleanElement(desc, 14, value.isAutoPlayStateChanged)
        }
        // Nullable navigation strings are skipped only when null. An empty string is still written
        // and decodes as an empty string, not null.
        if ((output.shouldEncodeElementDefault(desc, 15)) || ((value.navigationRoot) != (null))) {
            output.encodeNullableSerializableElement(desc, 15, String.serializer(), value.navigationRoot)
        }
        if ((output.shouldEncodeElementDefault(desc, 16)) || ((value.navigationContainerId) != (null))) {
            output.encodeNullableSerializableElement(desc, 16, String.serializer(), value.navigationContainerId)
        }
        if ((output.shouldEncodeElementDefault(desc, 17)) || ((value.navigationContainerTitle) != (null))) {
            output.encodeNullableSerializableElement(desc, 17, String.serializer(), value.navigationContainerTitle)
        }
        if ((output.shouldEncodeElementDefault(desc, 18)) || ((value.navigationTrackList) != (null))) {
            output.encodeNullableSerializableElement(desc, 18, String.serializer(), value.navigationTrackList)
        }
        if ((output.shouldEncodeElementDefault(desc, 19)) || ((value.navigationHistory) != (null))) {
            output.encodeNullableSerializableElement(desc, 19, String.serializer(), value.navigationHistory)
        }
        // The structure is closed after all twenty checks, so the encoder can finish it even when
        // nothing was written.
        output.endStructure(desc)
    }
}
