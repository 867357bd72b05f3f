/*
 * Converts a cached user progress record of ten elements (strings, Ints, a Long and two typed
 * values) to and from an encoded form. The descriptor fixes each element's index, name and
 * annotation, and childSerializers, deserialize and serialize use those indexes. The two typed
 * elements get their serializers from UserProgressCacheEntity.serializers at the matching index.
 * Deserialize records the elements it read in a bit mask, which it passes as the first constructor
 * argument. Serialize omits every element equal to its default unless the format asks for
 * defaults.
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

@OptIn(InternalSerializationApi::class)
object UserProgressCacheSerializer
    : GeneratedSerializer<UserProgressCacheEntity> {

    // The count 10 must match the ten addElement calls. Each pushAnnotation follows its own
    // addElement and takes a first argument one above the element index, from 1 to 10.
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.UserProgressCacheEntity", this, 10).apply {
        addElement("contentId", true)
        pushAnnotation(ProtoNumberAnnotation(1, 23))
        addElement("durationSeconds", true)
        pushAnnotation(ProtoNumberAnnotation(2, 23))
        addElement("finishedAt", true)
        pushAnnotation(ProtoNumberAnnotation(3, 23))
        addElement("progressType", true)
        pushAnnotation(ProtoNumberAnnotation(4, 23))
        addElement("playerType", true)
        pushAnnotation(ProtoNumberAnnotation(5, 23))
        addElement("playerSessionId", true)
        pushAnnotation(ProtoNumberAnnotation(6, 23))
        addElement("packHash", true)
        pushAnnotation(ProtoNumberAnnotation(7, 23))
        addElement("sessionDurationSeconds", true)
        pushAnnotation(ProtoNumberAnnotation(8, 23))
        addElement("playbackDurationInSeconds", true)
        pushAnnotation(ProtoNumberAnnotation(9, 23))
        addElement("playbackSourceId", true)
        pushAnnotation(ProtoNumberAnnotation(10, 23))
    }

    // Entry order must follow element indexes. Only indexes 3 and 4 come from the entity's
    // serializers table, read through value; the rest are built-in serializers for String, Int and
    // Long.
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = UserProgressCacheEntity.serializers
        return arrayOf(
            String.serializer(),
            Int.serializer(),
            Long.serializer(),
            serializers[3].value,
            serializers[4].value,
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(
        decoder: Decoder
    ): UserProgressCacheEntity {

        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = UserProgressCacheEntity.serializers
        // one bit per field that was read from the input
        var bitMask = 0

        // The primitive locals start at the same values serialize compares against, so an element
        // skipped on write decodes back to the same value.
        var contentId = ""
        var durationSeconds = 0
        var finishedAt = 0L
        // The two typed locals start null rather than at a default. If their elements are absent,
        // null reaches the constructor together with a mask whose bits 8 and 16 are clear.
        var progressType: ProgressType? = null
        var playerType: PlayerType2? = null
        var playerSessionId = ""
        var packHash = ""
        var sessionDurationSeconds = 0
        var playbackDurationInSeconds = 0
        var playbackSourceId = ""

        var isDecoding = true
        while (isDecoding) {
            // The loop ends on -1, and an index above 9 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> isDecoding = false
                0 -> {
                    contentId = input.decodeStringElement(
                        descriptor, 0
                    )
                    bitMask = bitMask or 1
                }
                1 -> {
                    durationSeconds = input.decodeIntElement(
                        descriptor, 1
                    )
                    bitMask = bitMask or 2
                }
                2 -> {
                    finishedAt = input.decodeLongElement(
                        descriptor, 2
                    )
                    bitMask = bitMask or 4
                }
                3 -> {
                    // Decodes with the table's serializer for index 3, the same one
                    // childSerializers reports, and passes the current value as the previous one.
                    progressType = input.decodeSerializableElement(
                        descriptor,
                        3,
                        serializers[3].value,
                        progressType
                    )
                    bitMask = bitMask or 8
                }
                4 -> {
                    playerType = input.decodeSerializableElement(
                        descriptor,
                        4,
                        serializers[4].value,
                        playerType
                    )
                    bitMask = bitMask or 16
                }
                5 -> {
                    playerSessionId = input.decodeStringElement(
                        descriptor, 5
                    )
                    bitMask = bitMask or 32
                }
                6 -> {
                    packHash = input.decodeStringElement(
                        descriptor, 6
                    )
                    bitMask = bitMask or 64
                }
                7 -> {
                    sessionDurationSeconds = input.decodeIntElement(
                        descriptor, 7
                    )
                    bitMask = bitMask or 128
                }
                8 -> {
                    playbackDurationInSeconds = input.decodeIntElement(
                        descriptor, 8
                    )
                    bitMask = bitMask or 256
                }
                9 -> {
                    playbackSourceId = input.decodeStringElement(
                        descriptor, 9
                    )
                    // Each bit is 1 shifted left by the element index: reading only contentId and
                    // packHash gives 1 or 64 = 65, and reading all ten gives 1023.
                    bitMask = bitMask or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask comes first, ahead of the ten values in element order, so the constructor
        // receives which elements were present along with every local, whether read or not.
        return UserProgressCacheEntity(
            bitMask,
            contentId,
            durationSeconds,
            finishedAt,
            progressType,
            playerType,
            playerSessionId,
            packHash,
            sessionDurationSeconds,
            playbackDurationInSeconds,
            playbackSourceId
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: UserProgressCacheEntity
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Looked up here as well, so the two typed elements are written with the same serializers
        // deserialize reads them with.
        val serializers = UserProgressCacheEntity.serializers
        // Each element is written when the format asks for defaults or the value differs from the
        // one compared here. For example, an entity with durationSeconds = 30 and every other
        // value at its default writes only element 1.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.contentId != "")
            output.encodeStringElement(
                descriptor, 0, value.contentId
            )
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.durationSeconds != 0)
            output.encodeIntElement(
                descriptor, 1, value.durationSeconds
            )
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.finishedAt != 0L)
            output.encodeLongElement(
                descriptor, 2, value.finishedAt
            )
        // progressType is compared with ProgressTypeCourse and playerType below with
        // PlayerTypeStandard. Values equal to these are not written, so on reading, their local
        // stays null and their mask bit stays clear.
        if (output.shouldEncodeElementDefault(
                descriptor, 3
            ) || value.progressType != ProgressType.ProgressTypeCourse
        ) {
            output.encodeSerializableElement(
                descriptor, 3, serializers[3].value,
                value.progressType
            )
        }
        if (output.shouldEncodeElementDefault(
                descriptor, 4
            ) || value.playerType != PlayerType2.PlayerTypeStandard
        ) {
            output.encodeSerializableElement(
                descriptor, 4, serializers[4].value,
                value.playerType
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.playerSessionId != "")
            output.encodeStringElement(
                descriptor, 5, value.playerSessionId
            )
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.packHash != "")
            output.encodeStringElement(
                descriptor, 6, value.packHash
            )
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.sessionDurationSeconds != 0)
            output.encodeIntElement(
                descriptor, 7, value.sessionDurationSeconds
            )
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.playbackDurationInSeconds != 0)
            output.encodeIntElement(
                descriptor, 8, value.playbackDurationInSeconds
            )
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.playbackSourceId != "")
            output.encodeStringElement(
                descriptor, 9, value.playbackSourceId
            )

        // With every value at its default and defaults off, this closes an empty structure.
        output.endStructure(descriptor)
    }
}
