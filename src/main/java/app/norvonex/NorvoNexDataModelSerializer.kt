/*
 * Serializes NorvoNexDataModel as a structure of two optional elements, general and reflections,
 * each written with SettingSerializer. Decoding reads elements in whatever order the format
 * reports them and records the ones that arrived in a bit mask. It hands the mask to the model's
 * secondary constructor, which puts Setting(0, false) in place of any element that is absent.
 * Encoding mirrors this by leaving out an element equal to that default unless the format asks for
 * defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norvonex

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NorvoNexDataModelSerializer : GeneratedSerializer<NorvoNexDataModel> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.data.home.practicesettings.norvonex.NorvoNexDataModel",
        this,
        2
    ).apply {
        // Element indexes 0 and 1 here are the ones deserialize and serialize use; the true flag
        // marks both as optional, so input without them is accepted.
        addElement("general", true)
        addElement("reflections", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SettingSerializer, SettingSerializer)
    }

    override fun deserialize(decoder: Decoder): NorvoNexDataModel {
        val composite = decoder.beginStructure(descriptor)
        var general: Setting? = null
        var reading = true
        var seen = 0
        var reflections: Setting? = null
        while (reading) {
            // Example: input holding only reflections yields index 1 and then DECODE_DONE, so seen
            // is 2 and general stays null; the constructor then substitutes Setting(0, false) for
            // general without touching the null.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    general = composite.decodeSerializableElement(descriptor, 0, SettingSerializer, general)
                    seen = seen or 1
                }
                1 -> {
                    reflections = composite.decodeSerializableElement(descriptor, 1, SettingSerializer, reflections)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return NorvoNexDataModel(seen, general, reflections)
    }

    override fun serialize(encoder: Encoder, value: NorvoNexDataModel) {
        val composite = encoder.beginStructure(descriptor)
        // The Setting(0, false) compared here must equal what the constructor substitutes for a
        // missing element, or a value written and read back would change.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.general != Setting(0, false)) {
            composite.encodeSerializableElement(descriptor, 0, SettingSerializer, value.general)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.reflections != Setting(0, false)) {
            composite.encodeSerializableElement(descriptor, 1, SettingSerializer, value.reflections)
        }
        composite.endStructure(descriptor)
    }
}
