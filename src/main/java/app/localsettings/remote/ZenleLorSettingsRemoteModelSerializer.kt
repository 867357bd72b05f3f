/*
 * Converts ZenleLorSettingsRemoteModel to and from kotlinx.serialization formats with four
 * elements, all optional. Elements 0 to 2 use built-in Int and Boolean serializers, while the list
 * in element 3 takes its serializer from the model's $childSerializers array, read the same way in
 * childSerializers and deserialize. Decoding records each element read in a mask for the
 * constructor; encoding delegates to write$Self$remote.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.localsettings.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.quasania.android.remote.localsettings.ZenleLorSettingsRemoteModel

@OptIn(InternalSerializationApi::class)
object ZenleLorSettingsRemoteModelSerializer : GeneratedSerializer<ZenleLorSettingsRemoteModel> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.remote.localsettings.ZenleLorSettingsRemoteModel",
        ZenleLorSettingsRemoteModelSerializer,
        4
    ).also { descriptor ->
        descriptor.addElement("sleepTimer", true)
        descriptor.addElement("sleepTimerEnabled", true)
        descriptor.addElement("dontShowSettings", true)
        descriptor.addElement("disabledTeachers", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading value yields the serializer for element 3; the other entries of this array are
        // not used here.
        val lazySerializers = ZenleLorSettingsRemoteModel.`$childSerializers`
        return arrayOf(
            kotlinx.serialization.serializer<Int>(),
            kotlinx.serialization.serializer<Boolean>(),
            kotlinx.serialization.serializer<Boolean>(),
            lazySerializers[3].value
        )
    }

    override fun deserialize(decoder: Decoder): ZenleLorSettingsRemoteModel {
        // In this file index holds the sleepTimer element and mask is the presence bit mask, the
        // reverse of the naming in the player state serializer.
        var index = 0
        var mask = 0
        val decodeFieldIndex = decoder.beginStructure(descriptor)
        val lazySerializers = ZenleLorSettingsRemoteModel.`$childSerializers`
        // Stays null when the element is absent; the constructor then receives null with bit 8
        // clear.
        var disabledTeachers: List<String>? = null
        // Both flags start false so values exist when absent; input with only sleepTimer and
        // disabledTeachers gives mask 1 or 8 = 9.
        var sleepTimerEnabled = false
        var dontShowSettings = false
        var reading = true
        while (reading) {
            when (val elementIndex = decodeFieldIndex.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    index = decodeFieldIndex.decodeIntElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    sleepTimerEnabled = decodeFieldIndex.decodeBooleanElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    dontShowSettings = decodeFieldIndex.decodeBooleanElement(descriptor, 2)
                    mask = mask or 4
                }
                3 -> {
                    // The cast is unchecked because the array holds serializers of unknown type;
                    // it holds only while entry 3 of $childSerializers serializes a list of
                    // strings.
                    @Suppress("UNCHECKED_CAST")
                    disabledTeachers = decodeFieldIndex.decodeSerializableElement(descriptor, 3, lazySerializers[3].value as KSerializer<List<String>>, disabledTeachers)
                    mask = mask or 8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Called after DECODE_DONE so the decoder finishes the object before the constructor runs.
        decodeFieldIndex.endStructure(descriptor)
        // The bit mask of decoded elements lets the constructor fill in defaults for absent ones
        return ZenleLorSettingsRemoteModel(mask, index, sleepTimerEnabled, dontShowSettings, disabledTeachers, null)
    }

    /**
     * Only opens and closes the structure; the field writes happen in write$Self$remote and must
     * stay between these two calls.
     */
    override fun serialize(encoder: Encoder, value: ZenleLorSettingsRemoteModel) {
        val output = encoder.beginStructure(descriptor)
        ZenleLorSettingsRemoteModel.`write$Self$remote`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
