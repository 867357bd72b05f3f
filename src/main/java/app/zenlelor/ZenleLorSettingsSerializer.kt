/*
 * Reads and writes ZenleLorSettingsDataModel with kotlinx.serialization as a structure of four
 * optional elements: sleepTimer, sleepTimerEnabled, dontShowSettings and disabledTeachers.
 * deserialize loops over the element indices the decoder reports until -1. It decodes each element
 * by position, sets that element's bit in the mask, and hands the mask and the values to the
 * model's constructor. serialize wraps the model's write$Self$data between beginStructure and
 * endStructure. The list element's serializer comes from entry 3 of the model's $childSerializers,
 * both in childSerializers and in deserialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.zenlelor

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel

object ZenleLorSettingsSerializer: GeneratedSerializer<ZenleLorSettingsDataModel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.data.home.sleep.ZenleLorSettingsDataModel", this, 4).apply {
            addElement("sleepTimer", true)
            addElement("sleepTimerEnabled", true)
            addElement("dontShowSettings", true)
            addElement("disabledTeachers", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val booleanSerializer = Boolean.serializer()
        // Positions must match the descriptor, and the one Boolean serializer serves both flags.
        return arrayOf(Int.serializer(), booleanSerializer, booleanSerializer, ZenleLorSettingsDataModel.`$childSerializers`[3].value as KSerializer<*>)
    }

    override fun deserialize(decoder: Decoder): ZenleLorSettingsDataModel {
        val beginStructure = decoder.beginStructure(descriptor)
        // bit mask of the elements present in the input; missing ones take their defaults
        var seen = 0
        var int = 0
        var sleepTimerEnabled = false
        var dontShowSettings: Boolean = false
        var disabledTeachers: List<String>? = null
        var z = true
        while (z) {
            // Example: input with only sleepTimerEnabled and disabledTeachers sets bits 2 and 8,
            // so seen is 10, while int stays 0 and dontShowSettings stays false.
            when (val indexOfFirst = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> z = false
                0 -> {
                    int = beginStructure.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    sleepTimerEnabled = beginStructure.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    dontShowSettings = beginStructure.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The list read so far goes in as the previous value, and the result is cast
                    // to a list of strings.
                    disabledTeachers = beginStructure.decodeSerializableElement(descriptor, 3, ZenleLorSettingsDataModel.`$childSerializers`[3].value as KSerializer<*>, disabledTeachers) as List<String>?
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(indexOfFirst)
            }
        }
        // endStructure comes only after the loop has read -1, and it closes the structure that
        // beginStructure opened.
        beginStructure.endStructure(descriptor)
        return ZenleLorSettingsDataModel(seen, int, sleepTimerEnabled, dontShowSettings, disabledTeachers, null)
    }

    override fun serialize(encoder: Encoder, value: ZenleLorSettingsDataModel) {
        val beginStructure = encoder.beginStructure(descriptor)
        ZenleLorSettingsDataModel.`write$Self$data`(value, beginStructure, descriptor)
        beginStructure.endStructure(descriptor)
    }
}
