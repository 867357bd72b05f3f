/*
 * Encodes and decodes an IxriDorSettingsCacheEntity as six non-null fields through
 * kotlinx.serialization's internal generated-serializer API, mapping element indexes 0 to 5 to
 * proto numbers 1 to 6. childSerializers, the descriptor, serialize and deserialize must all keep
 * the same index order. serialize omits any field equal to its default (an empty string, false or
 * 0) unless the format asks for defaults. deserialize gathers the fields into locals in whatever
 * order the decoder yields them, then builds the entity and fills in the defaults for any strings
 * that were missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.ExperimentalSerializationApi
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

/**
 * Serializer for IxriDorSettingsCacheEntity; same setting names as ElveLix but different
 * proto numbers and non-null types.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object IxriDorSettingsSerializer :
    GeneratedSerializer<IxriDorSettingsCacheEntity> {
    /**
     * Order follows the descriptor indexes: strings at 0 and 2, Booleans at 1, 3 and 4, and the
     * Int at 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Int.serializer()
        )

    /**
     * The count 6 must equal the six addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "org.quasania.android.cache.model.proto.IxriDorSettingsCacheEntity",
            this,
            6
        ).apply {
            // Numbering differs from ElveLixCacheEntity, so the two messages are not
            // wire-compatible.
            addElement("eldaViaName", true)
            // Each pushAnnotation tags the element added just before it, so the pairs cannot be
            // reordered independently.
            pushAnnotation(ProtoNumber(1))
            addElement("dontShowSettings", true)
            pushAnnotation(ProtoNumber(2))
            addElement("startingBellName", true)
            pushAnnotation(ProtoNumber(3))
            addElement("eldaViaEnabled", true)
            pushAnnotation(ProtoNumber(4))
            addElement("countdownStartingBellEnabled", true)
            pushAnnotation(ProtoNumber(5))
            addElement("startingCountdownDurationSeconds", true)
            pushAnnotation(ProtoNumber(6))
        }

    /**
     * Example: with eldaViaEnabled true, startingCountdownDurationSeconds 10 and all else at
     * defaults, only elements 3 and 5 are written, under proto numbers 4 and 6, when the format
     * does not encode defaults.
     */
    override fun serialize(
        encoder: Encoder,
        value: IxriDorSettingsCacheEntity
    ) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // An eldaViaName equal to its default is omitted here, and deserialize restores that same
        // default, so the round trip keeps the value.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0)
            || value.eldaViaName != ""
        ) {
            compositeOutput.encodeStringElement(
                descriptor,
                0,
                value.eldaViaName
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1)
            || value.dontShowSettings
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 1, value.dontShowSettings)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2)
            || value.startingBellName != ""
        ) {
            compositeOutput.encodeStringElement(
                descriptor,
                2,
                value.startingBellName
            )
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3)
            || value.eldaViaEnabled
        ) {
            compositeOutput.encodeBooleanElement(descriptor, 3, value.eldaViaEnabled)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4)
            || value.countdownStartingBellEnabled
        ) {
            compositeOutput.encodeBooleanElement(
                descriptor,
                4,
                value.countdownStartingBellEnabled
            )
        }
        // The Int is skipped at 0, and local5 starts at 0, so a stored 0 and an absent field
        // decode to the same value.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5)
            || value.startingCountdownDurationSeconds != 0
        ) {
            compositeOutput.encodeIntElement(descriptor, 5, value.startingCountdownDurationSeconds)
        }
        compositeOutput.endStructure(descriptor)
    }

    /**
     * The Boolean and Int locals start at false and 0, so an element that never arrives comes back
     * with those values.
     */
    override fun deserialize(decoder: Decoder): IxriDorSettingsCacheEntity {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Strings start null though the fields are non-null; an empty string is supplied for
        // any clear bit.
        var local0: String? = null
        var local1 = false
        var local2: String? = null
        var local3 = false
        var local4 = false
        var local5 = 0
        // one bit per element found in the input
        var bitMask0 = 0
        loop@ while (true) {
            // An index outside 0 to 5 aborts decoding with UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // decodeStringElement returns a non-null String, so local0 stays null only
                    // when element 0 never arrives.
                    local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                    // Bit 0 marks eldaViaName read; all six present give a mask of 63.
                    bitMask0 = bitMask0 or 0b00000001
                }
                1 -> {
                    local1 = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b00000010
                }
                2 -> {
                    local2 = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0b00000100
                }
                3 -> {
                    local3 = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0b00001000
                }
                4 -> {
                    local4 = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    bitMask0 = bitMask0 or 0b00010000
                }
                5 -> {
                    local5 = compositeDecoder.decodeIntElement(descriptor, 5)
                    bitMask0 = bitMask0 or 0b00100000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure closes the structure after DECODE_DONE and before the entity is built.
        compositeDecoder.endStructure(descriptor)
        // Any unset string bit gets the empty default instead of the null
        // local.
        return IxriDorSettingsCacheEntity(
            eldaViaName = local0 ?: "",
            dontShowSettings = local1,
            startingBellName = local2 ?: "",
            eldaViaEnabled = local3,
            countdownStartingBellEnabled = local4,
            startingCountdownDurationSeconds = local5
        )
    }
}
