/*
 * Converts ExtendedTalvoVioCacheEntity to and from seven optional elements with protobuf field
 * numbers 1 to 7: two Int, three Boolean and two String values. The descriptor fixes the element
 * order, and childSerializers, the decode branches and the encode checks all refer to elements by
 * that zero-based index. deserialize starts each local at zero, false or null, overwrites whatever
 * the decoder reports, and turns unread strings into empty ones. serialize leaves out zeros, false
 * and empty strings unless the format writes defaults, so a field at its skip value comes back
 * unchanged after a round trip.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
 * Singleton whose only state is the descriptor, built once; decode and encode keep everything else
 * in locals.
 */
object ExtendedTalvoVioCacheEntitySerializer :
    GeneratedSerializer<ExtendedTalvoVioCacheEntity> {
    /**
     * Each field number is the element index plus one; for example, startingBellName is index 5
     * and field 6. elementsCount of 7 must match the seven addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "org.quasania.android.cache.model.proto.ExtendedTalvoVioCacheEntity",
        generatedSerializer = this,
        elementsCount = 7,
    ).apply {
        // Each ProtoNumber binds to the element added just before it, so every addElement must
        // stay directly above its pushAnnotation.
        addElement(name = "durationSeconds", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 1))
        addElement(name = "eldaViaEnabled", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 2))
        addElement(name = "eldaViaName", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 3))
        addElement(name = "countdownStartingBellEnabled", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 4))
        addElement(name = "startingCountdownDurationSeconds", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 5))
        addElement(name = "startingBellName", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 6))
        addElement(name = "dontShowSettings", isOptional = true)
        pushAnnotation(annotation = ProtoNumber(number = 7))
    }

    /**
     * Types follow descriptor order: Int, Boolean, String, Boolean, Int, String, Boolean. A type
     * at the wrong position would pair an element with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Boolean.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        String.serializer(),
        Boolean.serializer(),
    )

    /**
     * Reads elements in the order the decoder gives them until -1. A repeated element keeps its
     * last value, and an index above 6 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): ExtendedTalvoVioCacheEntity {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        // Bit n is set once element n has been read.
        var seenMask: Int = 0
        // Int and Boolean locals start at 0 and false, the same values serialize skips, so an
        // absent element decodes to the value that was left out.
        var durationSeconds: Int = 0
        var eldaViaEnabled: Boolean = false
        // Strings start as null; any whose bit is unset fall back to the empty default, the same
        // value serialize skips.
        var eldaViaName: String? = null
        var countdownStartingBellEnabled: Boolean = false
        var startingCountdownDurationSeconds: Int = 0
        var startingBellName: String? = null
        var dontShowSettings: Boolean = false
        var reading: Boolean = true
        while (reading) {
            when (val index: Int = struct.decodeElementIndex(descriptor = descriptor)) {
                -1 -> reading = false
                0 -> {
                    durationSeconds = struct.decodeIntElement(descriptor = descriptor, index = 0)
                    seenMask = seenMask or 0x1
                }
                1 -> {
                    eldaViaEnabled = struct.decodeBooleanElement(descriptor = descriptor, index = 1)
                    seenMask = seenMask or 0x2
                }
                2 -> {
                    eldaViaName = struct.decodeStringElement(descriptor = descriptor, index = 2)
                    seenMask = seenMask or 0x4
                }
                3 -> {
                    countdownStartingBellEnabled = struct.decodeBooleanElement(descriptor = descriptor, index = 3)
                    seenMask = seenMask or 0x8
                }
                4 -> {
                    startingCountdownDurationSeconds = struct.decodeIntElement(descriptor = descriptor, index = 4)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    startingBellName = struct.decodeStringElement(descriptor = descriptor, index = 5)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    dontShowSettings = struct.decodeBooleanElement(descriptor = descriptor, index = 6)
                    seenMask = seenMask or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop; the entity is built only once the structure is
        // closed.
        struct.endStructure(descriptor = descriptor)
        // Values go in descriptor order; a mask of 0x7F means all seven
        // fields were present.
        return ExtendedTalvoVioCacheEntity(
            durationSeconds,
            eldaViaEnabled,
            eldaViaName ?: "",
            countdownStartingBellEnabled,
            startingCountdownDurationSeconds,
            startingBellName ?: "",
            dontShowSettings,
        )
    }

    /**
     * Writes each element in index order when the format wants defaults or when the value differs
     * from zero, false or empty. For example, durationSeconds 300 with every other field at its
     * skip value produces field 1 alone.
     */
    override fun serialize(
        encoder: Encoder,
        `value`: ExtendedTalvoVioCacheEntity,
    ) {
        val descriptor: SerialDescriptor = descriptor
        val struct: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        if (struct.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.durationSeconds != 0) {
            struct.encodeIntElement(
                descriptor = descriptor,
                index = 0,
                value = value.durationSeconds,
            )
        }
        // Booleans are written only when true, here and at indices 3 and 6.
        if (struct.shouldEncodeElementDefault(descriptor = descriptor,
                index = 1) || value.eldaViaEnabled
        ) {
            struct.encodeBooleanElement(
                descriptor = descriptor,
                index = 1,
                value = value.eldaViaEnabled,
            )
        }
        // Strings are compared by content, so an empty eldaViaName or startingBellName is left
        // out.
        if (struct.shouldEncodeElementDefault(descriptor = descriptor,
                index = 2) || value.eldaViaName != ""
        ) {
            struct.encodeStringElement(
                descriptor = descriptor,
                index = 2,
                value = value.eldaViaName,
            )
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor,
                index = 3) || value.countdownStartingBellEnabled
        ) {
            struct.encodeBooleanElement(
                descriptor = descriptor,
                index = 3,
                value = value.countdownStartingBellEnabled,
            )
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor,
                index = 4) || value.startingCountdownDurationSeconds != 0
        ) {
            struct.encodeIntElement(
                descriptor = descriptor,
                index = 4,
                value = value.startingCountdownDurationSeconds,
            )
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor,
                index = 5) || value.startingBellName != ""
        ) {
            struct.encodeStringElement(
                descriptor = descriptor,
                index = 5,
                value = value.startingBellName,
            )
        }
        if (struct.shouldEncodeElementDefault(descriptor = descriptor,
                index = 6) || value.dontShowSettings
        ) {
            struct.encodeBooleanElement(
                descriptor = descriptor,
                index = 6,
                value = value.dontShowSettings,
            )
        }
        // Closes the structure; skipped elements add nothing to the output.
        struct.endStructure(descriptor = descriptor)
    }
}
