/*
 * Converts ZenleLorSettingsCacheModel to and from kotlinx.serialization formats as four elements:
 * an Int sleep timer, two Boolean flags and a list of strings. Unlike the other elements, the
 * list's serializer is not built here. It is taken from slot 3 of the model's `$childSerializers`
 * array, both when listing child serializers and when decoding. Writing is delegated to the model.
 * Reading collects elements in any order into locals plus a presence mask, which are passed to the
 * model's serialization constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.quasania.android.cache.localsettings.ZenleLorSettingsCacheModel

@OptIn(InternalSerializationApi::class)
object ZenleLorSettingsCacheModelSerializer : GeneratedSerializer<ZenleLorSettingsCacheModel> {
    override val descriptor: SerialDescriptor = run {
        val enumTable = PluginGeneratedSerialDescriptor(
            serialName = "org.quasania.android.cache.localsettings.ZenleLorSettingsCacheModel",
            generatedSerializer = this,
            elementsCount = 4
        )
        enumTable.addElement("sleepTimer", true)
        enumTable.addElement("isSleepTimerEnabled", true)
        enumTable.addElement("isDontShowSettingsEnabled", true)
        // Index 3 here must line up with slot 3 of `$childSerializers`, because both
        // childSerializers and deserialize read that slot for this element.
        enumTable.addElement("disabledTeachers", true)
        enumTable
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 3 of this array is used; the other three elements get built-in serializers in
        // the returned array.
        val childSerializers = ZenleLorSettingsCacheModel.`$childSerializers`
        return arrayOf(
            Int.serializer(),             // sleepTimer
            Boolean.serializer(),         // isSleepTimerEnabled
            Boolean.serializer(),         // isDontShowSettingsEnabled
            childSerializers[3].value     // disabledTeachers
        )
    }

    override fun serialize(
        encoder: Encoder,
        obj: ZenleLorSettingsCacheModel
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        ZenleLorSettingsCacheModel.`write$Self$cache_release`(obj, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The suppression covers the cast of slot 3 to KSerializer<List<String>>, whose element type
     * is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ZenleLorSettingsCacheModel {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = ZenleLorSettingsCacheModel.`$childSerializers`
        // Bit mask of the decoded elements, passed to the serialization constructor
        var seen = 0
        var sleepTimer: Int = 0
        var isSleepTimerEnabled = false
        var isDontShowSettingsEnabled = false
        // This stays null until element 3 is decoded and is passed in as the previous value; if
        // the list never arrives, null goes to the constructor with bit 8 clear.
        var disabledTeachers: List<String>? = null
        var decodeDone = false

        while (!decodeDone) {
            // Example: input holding only sleepTimer and disabledTeachers sets seen to 1 or 8 = 9.
            // Any index other than 0 to 3 or the done marker throws UnknownFieldException.
            when (val i = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decodeDone =
                    true // CompositeDecoder.DECODE_DONE
                0 -> {
                    sleepTimer = compositeDecoder.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    isSleepTimerEnabled = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    isDontShowSettingsEnabled = compositeDecoder.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    disabledTeachers =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            3,
                            childSerializers[3].value as KSerializer<List<String>>,
                            disabledTeachers
                        )
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(i)
            }
        }

        compositeDecoder.endStructure(descriptor)
        return ZenleLorSettingsCacheModel(
            seen,
            sleepTimer,
            isSleepTimerEnabled,
            isDontShowSettingsEnabled,
            disabledTeachers,
            null
        )
    }
}
