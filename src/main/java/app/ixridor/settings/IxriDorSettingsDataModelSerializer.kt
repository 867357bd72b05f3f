/*
 * Converts IxriDorSettingsDataModel to and from any kotlinx.serialization format, field by field.
 * The descriptor fixes six element names at indexes 0 to 5, and childSerializers, the when
 * branches in deserialize and the model's write$Self$data must all keep that same order.
 * deserialize accepts elements in whatever order the decoder yields them and records which ones
 * arrived in a bit mask that it passes to the model's constructor. serialize leaves the field
 * writing to the model itself. The suppression lets the file reference the library's internal
 * serializer objects that it imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ixridor.settings

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object IxriDorSettingsDataModelSerializer : GeneratedSerializer<IxriDorSettingsDataModel> {
    /**
     * Every element is added as optional, so input missing any key still decodes. The serial name
     * is the model's fully qualified name, and 6 is the element count.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.data.home.ixridor.IxriDorSettingsDataModel", this, 6).apply {
        addElement("eldaViaName", true)
        addElement("dontShowSettings", true)
        addElement("startingBellName", true)
        addElement("eldaViaEnabled", true)
        addElement("countdownStartingBellEnabled", true)
        addElement("startingCountdownDurationSeconds", true)
    }

    /**
     * Position in this array is the element index. The entries for the two names and the duration
     * accept null; the three booleans do not.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
            BooleanSerializer,
            BooleanSerializer,
            IntSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): IxriDorSettingsDataModel {
        // Each decoded element sets its bit so the model can apply defaults to absent ones
        var bitMask0 = 0
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        var eldaViaName: String? = null
        var startingBellName: String? = null
        var startingCountdownDurationSeconds: Int? = null
        var dontShowSettings = false
        var eldaViaEnabled = false
        var countdownStartingBellEnabled = false
        var decodeSequentially = true
        // decodeElementIndex returns -1 once no elements remain, which ends the loop. If a key
        // appears twice, it is decoded again: the local value is overwritten and the same bit is
        // set again.
        while (decodeSequentially) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> decodeSequentially = false
                0 -> {
                    // The current local value is passed as the previous value, and null is a legal
                    // result for this element.
                    eldaViaName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer, eldaViaName)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    dontShowSettings = compositeDecoder.decodeBooleanElement(serialDescriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    startingBellName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer, startingBellName)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    eldaViaEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    countdownStartingBellEnabled = compositeDecoder.decodeBooleanElement(serialDescriptor, 4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    startingCountdownDurationSeconds = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, IntSerializer, startingCountdownDurationSeconds)
                    bitMask0 = bitMask0 or 32
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened by beginStructure once every element has been read, before
        // the model is built.
        compositeDecoder.endStructure(serialDescriptor)
        // The mask goes first and the trailing argument is null. For input holding only
        // eldaViaName and eldaViaEnabled, the mask is 1 or 8 = 9, so the other four fields count
        // as absent.
        return IxriDorSettingsDataModel(bitMask0, eldaViaName, dontShowSettings, startingBellName, eldaViaEnabled, countdownStartingBellEnabled, startingCountdownDurationSeconds, null)
    }

    override fun serialize(encoder: Encoder, value: IxriDorSettingsDataModel) {
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        // The model writes its own fields through the composite encoder, between the
        // beginStructure and endStructure calls made here.
        IxriDorSettingsDataModel.`write$Self$data`(value, compositeEncoder, serialDescriptor)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
