/*
 * Converts ElveLixDataModel to and from any kotlinx.serialization format by hand, in the shape the
 * serialization plugin generates. The descriptor fixes seven named elements in order, and
 * childSerializers, the index branches in deserialize and the bit flags all rely on those same
 * positions. deserialize reads elements in whatever order the decoder reports them and records
 * each index it sees as one bit. It then passes that mask, together with the values, to the
 * model's constructor. serialize opens a structure and leaves the per-element writes to the
 * model's own write$Self.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.elvelix

import org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ElveLixDataModelSerializer : GeneratedSerializer<ElveLixDataModel> {

    /**
     * The serial name is the model's fully qualified class name, and the element count is 7. Each
     * addElement call takes the next index from 0, and its second argument marks that element as
     * optional, so reordering these lines changes which index every decoder branch and
     * childSerializers entry belongs to.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.data.home.practicesettings.extendeddailysettings.ElveLixDataModel", this, 7).apply {
        addElement("durationSeconds", false)
        // Only eldaViaEnabled is marked optional; the other six are declared required even
        // though their serializers accept null.
        addElement("eldaViaEnabled", true)
        addElement("eldaViaName", false)
        addElement("countdownStartingBellEnabled", false)
        addElement("startingCountdownDurationSeconds", false)
        addElement("startingBellName", false)
        addElement("dontShowSettings", false)
    }

    /**
     * Position must match the descriptor elements; eldaViaEnabled is the only serializer that
     * is not nullable.
     */
    override fun childSerializers(): Array<out KSerializer<*>> = arrayOf(Int.serializer().nullable, Boolean.serializer(), String.serializer().nullable, Boolean.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable)

    /**
     * Loops until decodeElementIndex returns -1, which means the structure is finished. Any index
     * outside 0..6 throws UnknownFieldException. Elements that never appear keep their starting
     * value: null, or false for eldaViaEnabled.
     */
    override fun deserialize(decoder: Decoder): ElveLixDataModel {
        // Bit n is set when element n was decoded. For example, index 4 sets 0x10, which is 1 shl
        // 4.
        var bitField = 0
        var durationSeconds: Int? = null
        // Starts as false, so a missing eldaViaEnabled decodes as false rather than failing.
        var eldaViaEnabled = false
        var eldaViaName: String? = null
        var countdownStartingBellEnabled: Boolean? = null
        var startingCountdownDurationSeconds: Int? = null
        var startingBellName: String? = null
        var dontShowSettings: Boolean? = null
        var isRunning = true

        // The composite decoder opened here must stay open for the whole loop and be closed by
        // endStructure only after -1 has been read.
        val decoder2 = decoder.beginStructure(descriptor)

        while (isRunning) {
            when (val seqIndex = decoder2.decodeElementIndex(descriptor)) {
                -1 -> {
                    isRunning = false
                }
                0 -> {
                    bitField = bitField or 0x01
                    // The value decoded so far is handed in as the previous value, so a repeated
                    // element goes through the decoder again instead of being skipped.
                    durationSeconds = decoder2.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), durationSeconds)
                }
                1 -> {
                    bitField = bitField or 0x02
                    // Decoded as a plain Boolean, so an explicit null here fails, unlike the six
                    // nullable elements.
                    eldaViaEnabled = decoder2.decodeBooleanElement(descriptor, 1)
                }
                2 -> {
                    bitField = bitField or 0x04
                    eldaViaName = decoder2.decodeNullableSerializableElement(descriptor, 2, String.serializer(), eldaViaName)
                }
                3 -> {
                    bitField = bitField or 0x08
                    countdownStartingBellEnabled = decoder2.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), countdownStartingBellEnabled)
                }
                4 -> {
                    bitField = bitField or 0x10
                    startingCountdownDurationSeconds = decoder2.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), startingCountdownDurationSeconds)
                }
                5 -> {
                    bitField = bitField or 0x20
                    startingBellName = decoder2.decodeNullableSerializableElement(descriptor, 5, String.serializer(), startingBellName)
                }
                6 -> {
                    bitField = bitField or 0x40
                    dontShowSettings = decoder2.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), dontShowSettings)
                }
                else -> throw UnknownFieldException(seqIndex)
            }
        }

        // Closes the structure opened at the start and must run after the loop has reached -1.
        decoder2.endStructure(descriptor)

        // bitField is 0x7F when all seven fields were present; a payload with only durationSeconds
        // and eldaViaEnabled gives 0x03.
        return ElveLixDataModel(bitField, durationSeconds, eldaViaEnabled, eldaViaName, countdownStartingBellEnabled, startingCountdownDurationSeconds, startingBellName, dontShowSettings, null)
    }

    /**
     * Both calls go through encoder2, and write$Self receives the same descriptor, so element
     * indices match the ones deserialize reads.
     */
    override fun serialize(encoder: Encoder, value: ElveLixDataModel) {
        val encoder2 = encoder.beginStructure(descriptor)

        ElveLixDataModel.`write$Self`(value, encoder2, descriptor)

        encoder2.endStructure(descriptor)
    }

}
