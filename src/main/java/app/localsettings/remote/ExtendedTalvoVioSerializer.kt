/*
 * Converts ExtendedTalvoVioRemoteModel to and from any kotlinx.serialization format through a
 * hand-written GeneratedSerializer, and the file suppression lets it reference library members
 * that are not normally visible. Encoding opens a structure on the shared descriptor and lets the
 * model's write$Self fill it. Decoding reads elements by index, records each index seen in a bit
 * mask, and hands the mask and values to the model constructor. The descriptor, childSerializers
 * and the decode branches are tied together only by element index, so all three must keep the same
 * six elements in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.localsettings.remote

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import org.quasania.android.remote.localsettings.ExtendedTalvoVioRemoteModel

/**
 * Serializer for [ExtendedTalvoVioRemoteModel]; all six fields are nullable and required.
 */
object ExtendedTalvoVioSerializer : GeneratedSerializer<ExtendedTalvoVioRemoteModel> {
    override fun serialize(encoder: Encoder, value: ExtendedTalvoVioRemoteModel) {
        val codedOutput = encoder.beginStructure(descriptor)
        // write$Self writes every field into the composite encoder opened just above, so
        // endStructure must come after it to close the structure.
        ExtendedTalvoVioRemoteModel.`write$Self`(value, codedOutput, descriptor)
        codedOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ExtendedTalvoVioRemoteModel {
        // Bit set of the element indices that were present in the input
        var bitField0: Int = 0
        // Each value starts as null, so an element that never appears in the input stays null.
        var eldaViaEnabled: Boolean? = null
        var eldaViaName: String? = null
        var countdownStartingBellEnabled: Boolean? = null
        var startingCountdownDurationSeconds: Int? = null
        var startingBellName: String? = null
        var dontShowSettings: Boolean? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var broken = false

        while (!broken) {
            // Elements may arrive in any order; a repeated element overwrites the earlier value,
            // which is passed back in as the previous value.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    eldaViaEnabled = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, eldaViaEnabled)
                    // Each bit is 1 shl index, so input holding only elements 0 and 3 leaves a
                    // mask of 1 or 8 = 9.
                    bitField0 = bitField0 or 1
                }

                1 -> {
                    eldaViaName = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, eldaViaName)
                    bitField0 = bitField0 or 2
                }

                2 -> {
                    countdownStartingBellEnabled = input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, countdownStartingBellEnabled)
                    bitField0 = bitField0 or 4
                }

                3 -> {
                    startingCountdownDurationSeconds = input.decodeNullableSerializableElement(descriptor, 3, IntSerializer, startingCountdownDurationSeconds)
                    bitField0 = bitField0 or 8
                }

                4 -> {
                    startingBellName = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, startingBellName)
                    bitField0 = bitField0 or 16
                }

                5 -> {
                    dontShowSettings = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, dontShowSettings)
                    bitField0 = bitField0 or 32
                }

                -1 -> {
                    broken = true
                }

                else -> {
                    // Any index other than 0 to 5 or -1 names an element this descriptor does not
                    // have.
                    throw UnknownFieldException(index)
                }
            }
        }
        input.endStructure(descriptor)
        // The mask is the only record of which elements were present, since an absent element and
        // an explicit null both leave the variable null.
        return ExtendedTalvoVioRemoteModel(
            bitField0,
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
     * Returns one nullable serializer per element, in descriptor order, so null values can be
     * written and read for every field.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = BooleanSerializer.nullable
        val nullable1 = StringSerializer.nullable
        val nullable2 = BooleanSerializer.nullable
        val nullable3 = IntSerializer.nullable
        val nullable4 = StringSerializer.nullable
        val nullable5 = BooleanSerializer.nullable
        return arrayOf(
            nullable,
            nullable1,
            nullable2,
            nullable3,
            nullable4,
            nullable5
        )
    }

    /**
     * The last argument, 6, must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.remote.localsettings.ExtendedTalvoVioRemoteModel",
        this,
        6
    ).apply {
        // The false argument marks each element as not optional, which matches the class comment
        // calling all six required.
        addElement("eldaViaEnabled", false)
        addElement("eldaViaName", false)
        addElement("countdownStartingBellEnabled", false)
        addElement("startingCountdownDurationSeconds", false)
        addElement("startingBellName", false)
        addElement("dontShowSettings", false)
    }
}
