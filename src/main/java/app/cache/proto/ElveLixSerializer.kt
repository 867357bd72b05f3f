/*
 * Encodes and decodes an ElveLixCacheEntity as a seven-field structure through
 * kotlinx.serialization's internal generated-serializer API, which the file-level suppression
 * makes reachable. The descriptor fixes each element's name, index and proto number.
 * childSerializers, serialize and deserialize all address elements by those same indexes, so the
 * four must keep one order. serialize writes a field only when the format asks for defaults or the
 * value differs from its default, which is null, or false for eldaViaEnabled. deserialize reads
 * fields in whatever order the decoder yields them into locals, then builds the entity from those
 * locals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

/**
 * Serializer for ElveLixCacheEntity; seven elements, proto numbers 1 to 7 matching indexes 0
 * to 6.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ElveLixSerializer : GeneratedSerializer<ElveLixCacheEntity> {
    /**
     * Order must match the descriptor elements; only eldaViaEnabled is non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        Boolean.serializer(),
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable
    )

    /**
     * The count 7 must equal the seven addElement calls below. The element order set here is the
     * order that childSerializers, serialize and deserialize rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.quasania.android.cache.model.proto.ElveLixCacheEntity",
            this,
            7
        ).apply {
            // pushAnnotation attaches its ProtoNumber to the element added just before it, so each
            // addElement and pushAnnotation pair must stay together and in this order. The true
            // flag marks the element as optional in the descriptor.
            addElement("durationSeconds", true)
            pushAnnotation(ProtoNumber(1))
            addElement("eldaViaEnabled", true)
            pushAnnotation(ProtoNumber(2))
            addElement("eldaViaName", true)
            pushAnnotation(ProtoNumber(3))
            addElement("countdownStartingBellEnabled", true)
            pushAnnotation(ProtoNumber(4))
            addElement("startingCountdownDurationSeconds", true)
            pushAnnotation(ProtoNumber(5))
            addElement("startingBellName", true)
            pushAnnotation(ProtoNumber(6))
            addElement("dontShowSettings", true)
            pushAnnotation(ProtoNumber(7))
        }

    /**
     * Elements are written in index order 0 to 6. Each is skipped when it equals its default,
     * unless shouldEncodeElementDefault returns true for that index. Example: with durationSeconds
     * = 30 and every other field at its default, only element 0 is written, under proto number 1,
     * when the format does not encode defaults.
     */
    override fun serialize(
        encoder: Encoder,
        value: ElveLixCacheEntity
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // When defaults are forced, a null durationSeconds is still passed to
        // encodeNullableSerializableElement, and the encoder decides how the null is written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0)
            || value.durationSeconds != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                0,
                Int.serializer(),
                value.durationSeconds
            )
        }
        // eldaViaEnabled is a plain Boolean, so the value itself serves as the default test: false
        // is skipped and true is written.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1)
            || value.eldaViaEnabled
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 1, value.eldaViaEnabled)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2)
            || value.eldaViaName != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.eldaViaName
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3)
            || value.countdownStartingBellEnabled != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                3,
                Boolean.serializer(),
                value.countdownStartingBellEnabled
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4)
            || value.startingCountdownDurationSeconds != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                4,
                Int.serializer(),
                value.startingCountdownDurationSeconds
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5)
            || value.startingBellName != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.startingBellName
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6)
            || value.dontShowSettings != null
        ) {
            compositeOutput.encodeNullableSerializableElement(
                descriptor,
                6,
                Boolean.serializer(),
                value.dontShowSettings
            )
        }
        // endStructure closes the structure that beginStructure opened and must run after the last
        // element is written.
        compositeOutput.endStructure(descriptor)
    }

    /**
     * decodeElementIndex yields element indexes in any order until DECODE_DONE. Each index fills
     * one local, and a repeated index decodes again and replaces the earlier value.
     */
    override fun deserialize(decoder: Decoder): ElveLixCacheEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var local0: Int? = null
        var local1 = false
        var local2: String? = null
        var local3: Boolean? = null
        var local4: Int? = null
        var local5: String? = null
        var local6: Boolean? = null
        // one bit per element found in the input
        var bitMask0 = 0
        loop@ while (true) {
            // An index outside 0 to 6 aborts decoding with UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        Int.serializer(),
                        local0
                    )
                    // Each bit value is 1 shifted left by the element index, so all seven elements
                    // present give 127.
                    bitMask0 = bitMask0 or 0b00000001
                }
                1 -> {
                    local1 = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b00000010
                }
                2 -> {
                    local2 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        local2
                    )
                    bitMask0 = bitMask0 or 0b00000100
                }
                3 -> {
                    local3 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Boolean.serializer(),
                        local3
                    )
                    bitMask0 = bitMask0 or 0b00001000
                }
                4 -> {
                    local4 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Int.serializer(),
                        local4
                    )
                    bitMask0 = bitMask0 or 0b00010000
                }
                5 -> {
                    local5 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        local5
                    )
                    bitMask0 = bitMask0 or 0b00100000
                }
                6 -> {
                    local6 = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        Boolean.serializer(),
                        local6
                    )
                    bitMask0 = bitMask0 or 0b01000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after DECODE_DONE, which closes the structure before the entity
        // is built.
        compositeDecoder.endStructure(descriptor)
        // Fields not read keep the locals' starting values, which are the declared defaults.
        return ElveLixCacheEntity(
            durationSeconds = local0,
            eldaViaEnabled = local1,
            eldaViaName = local2,
            countdownStartingBellEnabled = local3,
            startingCountdownDurationSeconds = local4,
            startingBellName = local5,
            dontShowSettings = local6
        )
    }
}
