/*
 * Converts IxriDorSettingsCacheModel to and from kotlinx.serialization formats as a six-element
 * structure of two nullable names, three flags and a nullable duration in seconds. The descriptor
 * sets each element's name and index, and childSerializers must list serializers in exactly that
 * order. serialize delegates field writing to the model. deserialize loops over the indices the
 * decoder supplies, filling locals and a bit mask, and passes both to the model's serialization
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.quasania.android.cache.localsettings.IxriDorSettingsCacheModel

@OptIn(InternalSerializationApi::class)
object IxriDorSettingsCacheModelSerializer : GeneratedSerializer<IxriDorSettingsCacheModel> {
    override val descriptor: SerialDescriptor = run {
        val enumTable = PluginGeneratedSerialDescriptor(
            serialName = "org.quasania.android.cache.localsettings.IxriDorSettingsCacheModel",
            generatedSerializer = this,
            elementsCount = 6
        )
        // All six elements are optional, so an input may omit any of them; each element's index is
        // its position in this sequence of addElement calls.
        enumTable.addElement("eldaViaName", true)
        enumTable.addElement("dontShowSettings", true)
        enumTable.addElement("startingBellName", true)
        enumTable.addElement("eldaViaEnabled", true)
        enumTable.addElement("countdownStartingBellEnabled", true)
        enumTable.addElement("startingCountdownDurationSeconds", true)
        enumTable
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrappers match the String?, String? and Int? fields, so a format can carry
        // an explicit null for elements 0, 2 and 5.
        return arrayOf(
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            Int.serializer().nullable
        )
    }

    override fun serialize(
        encoder: Encoder,
        obj: IxriDorSettingsCacheModel
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        IxriDorSettingsCacheModel.`write$Self$cache_release`(obj, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): IxriDorSettingsCacheModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the decoded elements, passed to the serialization constructor
        var seen = 0
        // These starting values only stand for elements that never appear, and the mask bit for
        // each such element stays clear.
        var eldaViaName: String? = null
        var dontShowSettings = false
        var startingBellName: String? = null
        var eldaViaEnabled = false
        var countdownStartingBellEnabled = false
        var startingCountdownDurationSeconds: Int? = null
        var decodeDone = false

        while (!decodeDone) {
            // Any index other than 0 through 5 or the done marker throws UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decodeDone = true // CompositeDecoder.DECODE_DONE
                0 -> {
                    // The current local goes in as the previous value; if the same index comes
                    // again, the newer decode overwrites the local and the bit is set again.
                    eldaViaName = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), eldaViaName)
                    seen = seen or 1
                }
                1 -> {
                    dontShowSettings = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    startingBellName = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), startingBellName)
                    seen = seen or 4
                }
                3 -> {
                    eldaViaEnabled = compositeDecoder.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    countdownStartingBellEnabled = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    // Bits run 1, 2, 4, 8, 0x10 and 0x20 for indices 0 through 5. For example,
                    // input with only eldaViaName, eldaViaEnabled and
                    // startingCountdownDurationSeconds yields 1 or 8 or 0x20 = 0x29.
                    seen = seen or 0x10
                }
                5 -> {
                    startingCountdownDurationSeconds = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), startingCountdownDurationSeconds)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(i)
            }
        }

        // This runs only after the loop ends normally, because an exception thrown inside the loop
        // skips it.
        compositeDecoder.endStructure(descriptor)
        return IxriDorSettingsCacheModel(
            seen,
            eldaViaName,
            dontShowSettings,
            startingBellName,
            eldaViaEnabled,
            countdownStartingBellEnabled,
            startingCountdownDurationSeconds,
            null
        )
    }
}
