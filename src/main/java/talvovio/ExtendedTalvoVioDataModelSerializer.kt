/*
 * Serializes ExtendedTalvoVioDataModel under the kotlinx.serialization GeneratedSerializer
 * contract. The file-level suppression lets it reach the internal PluginGeneratedSerialDescriptor
 * and the model's synthetic members. The descriptor fixes seven optional elements by index, and
 * childSerializers, deserialize and the model's write$Self$data all rely on those indices.
 * Decoding accepts elements in any order, marks each one it reads in a bitfield, and passes that
 * mask to the model's serialization constructor. Encoding is handed entirely to the model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package talvovio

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
import org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel

@OptIn(InternalSerializationApi::class)
object ExtendedTalvoVioDataModelSerializer :
    GeneratedSerializer<ExtendedTalvoVioDataModel> {
    /**
     * The order of the addElement calls sets each element's index, and the count of 7 must match
     * them. Passing true marks every element optional, so input that leaves any of them out still
     * decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "org.quasania.android.data.home.practicesettings.extendedmeditationsettings.ExtendedTalvoVioDataModel",
        this,
        7,
    ).apply {
        addElement("durationSeconds", true)
        addElement("eldaViaEnabled", true)
        addElement("eldaViaName", true)
        addElement("countdownStartingBellEnabled", true)
        addElement("startingCountdownDurationSeconds", true)
        addElement("startingBellName", true)
        addElement("dontShowSettings", true)
    }

    /**
     * Entry i must match descriptor element i. The first two are non-null Int and Boolean; the
     * other five are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Boolean.serializer(),
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ExtendedTalvoVioDataModel {
        val descriptor: SerialDescriptor = descriptor
        // Every element read goes through this composite decoder until endStructure closes it.
        val beginStructure = decoder.beginStructure(descriptor)

        // These starting values reach the constructor only for elements the input leaves out, and
        // in that case their bits stay clear.
        var durationSeconds: Int = 0
        var eldaViaEnabled: Boolean = false
        var eldaViaName: String? = null
        var countdownStartingBellEnabled: Boolean? = null
        var startingCountdownDurationSeconds: Int? = null
        var startingBellName: String? = null
        var dontShowSettings: Boolean? = null
        // One bit per element that was present in the input
        var bitfield: Int = 0

        // decodeElementIndex returns the next element's index in input order, or -1 once the
        // object ends. The loop therefore handles any order and any subset of the seven elements.
        loop@ while (true) {
            when (val index = beginStructure.decodeElementIndex(this.descriptor)) {
                -1 -> break@loop
                // Element i sets bit 1 shl i. For example, input holding only durationSeconds and
                // startingBellName leaves bitfield = 1 or 0x20 = 0x21.
                0 -> {
                    durationSeconds = beginStructure.decodeIntElement(descriptor, 0)
                    bitfield = bitfield or 1
                }

                1 -> {
                    eldaViaEnabled = beginStructure.decodeBooleanElement(descriptor, 1)
                    bitfield = bitfield or 2
                }

                2 -> {
                    // The current value goes in as the old value. An explicit null decodes to null
                    // and still sets the element's bit.
                    eldaViaName =
                        beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), eldaViaName)
                    bitfield = bitfield or 4
                }

                3 -> {
                    countdownStartingBellEnabled = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Boolean.serializer(),
                        countdownStartingBellEnabled
                    )
                    bitfield = bitfield or 8
                }

                4 -> {
                    startingCountdownDurationSeconds = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Int.serializer(),
                        startingCountdownDurationSeconds
                    )
                    // 0x10, 0x20 and 0x40 continue the one-bit-per-index pattern for indices 4 to
                    // 6.
                    bitfield = bitfield or 0x10
                }

                5 -> {
                    startingBellName = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        startingBellName
                    )
                    bitfield = bitfield or 0x20
                }

                6 -> {
                    dontShowSettings = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        Boolean.serializer(),
                        dontShowSettings
                    )
                    bitfield = bitfield or 0x40
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must come after the last read so the decoder can finish the object before
        // the model is built.
        beginStructure.endStructure(descriptor)
        // The arguments are the seen-bits mask first, then the seven fields in descriptor order.
        // The trailing null fills the serialization constructor's marker parameter.
        return ExtendedTalvoVioDataModel(
            bitfield,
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

    override fun serialize(encoder: Encoder, value: ExtendedTalvoVioDataModel) {
        val descriptor: SerialDescriptor = descriptor
        val beginStructure = encoder.beginStructure(this.descriptor)
        // Writing each element is left to the model's own write$Self$data, which uses the same
        // descriptor indices.
        ExtendedTalvoVioDataModel.`write$Self$data`(value, beginStructure, this.descriptor)
        beginStructure.endStructure(descriptor)
    }
}
