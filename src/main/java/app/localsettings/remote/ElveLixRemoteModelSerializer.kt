/*
 * Converts ElveLixRemoteModel to and from any kotlinx.serialization format. Decoding reads
 * elements in whatever order the decoder reports them, keeps each in a local, records which
 * arrived in a bit mask, and passes mask and values to the model's constructor. Encoding hands the
 * field writes to the model's write$Self$remote. The descriptor, childSerializers and the branches
 * in deserialize share one set of element indices, so a field change must be made in all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.localsettings.remote

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.quasania.android.remote.localsettings.ElveLixRemoteModel

/**
 * Seven elements; only eldaViaEnabled is optional, and the rest must appear in the input even
 * when their value is null.
 */
@OptIn(InternalSerializationApi::class)
object ElveLixRemoteModelSerializer : GeneratedSerializer<ElveLixRemoteModel> {
    /**
     * Element indices follow the order of the addElement calls, 0 to 6; each name is the key in
     * the encoded form and the flag says whether it may be left out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.remote.localsettings.ElveLixRemoteModel",
        ElveLixRemoteModelSerializer,
        7
    ).also { descriptor ->
        descriptor.addElement("durationSeconds", false)
        descriptor.addElement("eldaViaEnabled", true)
        descriptor.addElement("eldaViaName", false)
        descriptor.addElement("countdownStartingBellEnabled", false)
        descriptor.addElement("startingCountdownDurationSeconds", false)
        descriptor.addElement("startingBellName", false)
        descriptor.addElement("dontShowSettings", false)
    }

    /**
     * Order must match the descriptor; only eldaViaEnabled uses a non-nullable serializer,
     * because its field cannot hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each base serializer is fetched once and reused; the nullable wrappers below accept an
        // encoded null for those elements.
        val intSerializer = kotlinx.serialization.serializer<Int>()
        val booleanSerializer = kotlinx.serialization.serializer<Boolean>()
        val stringSerializer = kotlinx.serialization.serializer<String>()
        return arrayOf(
            intSerializer.nullable,
            booleanSerializer,
            stringSerializer.nullable,
            booleanSerializer.nullable,
            intSerializer.nullable,
            stringSerializer.nullable,
            booleanSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ElveLixRemoteModel {
        // Element i sets bit 1 shl i, so an input with only durationSeconds and dontShowSettings
        // ends with mask 1 or 64 = 65.
        var mask = 0
        val decodeFieldIndex = decoder.beginStructure(descriptor)
        // Starts at false so a value exists even when the optional element is absent; the clear
        // bit still tells the constructor it was not read.
        var eldaViaEnabled = false
        var countdownStartingBellEnabled: Boolean? = null
        var eldaViaName: String? = null
        var startingCountdownDurationSeconds: Int? = null
        var durationSeconds: Int? = null
        var startingBellName: String? = null
        var dontShowSettings: Boolean? = null
        var reading = true
        while (reading) {
            // Returns the index of the next element in the input, or DECODE_DONE when the
            // structure has no more, which ends the loop.
            val elementIndex = decodeFieldIndex.decodeElementIndex(descriptor)
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The decoded value is assigned back, so if a key appears twice the later
                    // value is kept.
                    durationSeconds = decodeFieldIndex.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.serializer<Int>(), durationSeconds)
                    mask = mask or 1
                }
                1 -> {
                    eldaViaEnabled = decodeFieldIndex.decodeBooleanElement(descriptor, 1)
                    // Bit 2 marks element 1; a full object sets all seven bits, which gives 127,
                    // and missing eldaViaEnabled gives 125.
                    mask = mask or 2
                }
                2 -> {
                    eldaViaName = decodeFieldIndex.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.serializer<String>(), eldaViaName)
                    mask = mask or 4
                }
                3 -> {
                    countdownStartingBellEnabled = decodeFieldIndex.decodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.serializer<Boolean>(), countdownStartingBellEnabled)
                    mask = mask or 8
                }
                4 -> {
                    startingCountdownDurationSeconds = decodeFieldIndex.decodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.serializer<Int>(), startingCountdownDurationSeconds)
                    mask = mask or 16
                }
                5 -> {
                    startingBellName = decodeFieldIndex.decodeNullableSerializableElement(descriptor, 5, kotlinx.serialization.serializer<String>(), startingBellName)
                    mask = mask or 32
                }
                6 -> {
                    dontShowSettings = decodeFieldIndex.decodeNullableSerializableElement(descriptor, 6, kotlinx.serialization.serializer<Boolean>(), dontShowSettings)
                    mask = mask or 64
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Comes only after DECODE_DONE, letting the decoder finish the object before the model is
        // built.
        decodeFieldIndex.endStructure(descriptor)
        // The bit mask of decoded elements lets the constructor check required ones and fill in defaults
        return ElveLixRemoteModel(
            mask,
            durationSeconds,
            eldaViaEnabled,
            eldaViaName,
            countdownStartingBellEnabled,
            startingCountdownDurationSeconds,
            startingBellName,
            dontShowSettings,
            null
        )
    }

    /**
     * The field writes happen inside write$Self$remote; this method only opens and closes the
     * structure around them, and both calls must stay paired.
     */
    override fun serialize(encoder: Encoder, value: ElveLixRemoteModel) {
        val output = encoder.beginStructure(descriptor)
        ElveLixRemoteModel.`write$Self$remote`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
