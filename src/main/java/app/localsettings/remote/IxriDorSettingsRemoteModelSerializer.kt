/*
 * Converts IxriDorSettingsRemoteModel to and from any kotlinx.serialization format, using six
 * elements that may each be absent from the input. The descriptor built once in init fixes element
 * names and indices, and childSerializers, deserialize and serialize all rely on that same index
 * order. Decoding collects values in locals plus a bitmask of which indices appeared, then passes
 * both to the model's constructor. Encoding hands element writing to the model itself. The
 * file-level suppression lets the file reference declarations that are not normally visible here,
 * such as the internal primitive serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.localsettings.remote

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
import org.quasania.android.remote.localsettings.IxriDorSettingsRemoteModel

object IxriDorSettingsRemoteModelSerializer :
    GeneratedSerializer<IxriDorSettingsRemoteModel> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name is the model's fully qualified name, and the count 6 must equal the
        // number of addElement calls below. Passing true marks every element optional, so the
        // input may omit any key.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.remote.localsettings.IxriDorSettingsRemoteModel", this, 6)
        generatedDescriptor.addElement("eldaViaName", true)
        generatedDescriptor.addElement("dontShowSettings", true)
        generatedDescriptor.addElement("startingBellName", true)
        generatedDescriptor.addElement("eldaViaEnabled", true)
        generatedDescriptor.addElement("countdownStartingBellEnabled", true)
        generatedDescriptor.addElement("startingCountdownDurationSeconds", true)
        descriptor = generatedDescriptor
    }

    /**
     * Element serializers are returned in descriptor index order: 0 and 2 are nullable strings, 1,
     * 3 and 4 are plain booleans, and 5 is a nullable int. Reordering them without changing the
     * descriptor would pair indices with the wrong types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val eldaViaNameSerializer = stringSerializer.nullable
        val startingBellNameSerializer = stringSerializer.nullable
        val countdownDurationSerializer = IntSerializer.nullable
        return arrayOf(eldaViaNameSerializer, BooleanSerializer, startingBellNameSerializer, BooleanSerializer, BooleanSerializer, countdownDurationSerializer)
    }
    public override fun deserialize(decoder: Decoder): IxriDorSettingsRemoteModel {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // one bit per element index that was present in the input
        var seen = 0
        // These are the defaults for keys missing from the input: booleans start false and
        // nullable values start null. Because of that, only the mask can tell an absent key from
        // an explicit false or null.
        var countdownStartingBellEnabled = false
        var eldaViaEnabled = false
        var dontShowSettings = false
        var eldaViaName: String? = null
        var startingBellName: String? = null
        var startingCountdownDurationSeconds: Int? = null
        var reading = true
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            // Index -1 means the structure has no more elements. A repeated key decodes again and
            // overwrites the local, and its bit is already set.
            when (index) {
                -1 -> reading = false
                0 -> {
                    eldaViaName = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, eldaViaName) as String?
                    seen = seen or 1
                }

                1 -> {
                    dontShowSettings = composite.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    startingBellName = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, startingBellName) as String?
                    seen = seen or 4
                }

                3 -> {
                    eldaViaEnabled = composite.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    countdownStartingBellEnabled = composite.decodeBooleanElement(descriptor, 4)
                    seen = seen or 16
                }

                5 -> {
                    startingCountdownDurationSeconds = composite.decodeNullableSerializableElement(descriptor, 5, IntSerializer, startingCountdownDurationSeconds) as Int?
                    seen = seen or 32
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only dontShowSettings and startingCountdownDurationSeconds yields
        // seen = 2 or 32 = 34, with the other four arguments left at their defaults.
        return IxriDorSettingsRemoteModel(seen, eldaViaName, dontShowSettings, startingBellName, eldaViaEnabled, countdownStartingBellEnabled, startingCountdownDurationSeconds, null)
    }

    override fun serialize(encoder: Encoder, value: IxriDorSettingsRemoteModel) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // the model writes its own elements, skipping defaults where allowed
        IxriDorSettingsRemoteModel.`write$Self$remote`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
