// The plugin's built-in serializers and descriptor class are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cache.elvelix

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
import org.quasania.android.cache.daily.elvelix.ElveLixCacheModel

/**
 * Element indices 0 to 6 must line up across the descriptor, childSerializers, the when branches
 * in deserialize and the seenMask bits.
 */
@InternalSerializationApi
public object ElveLixCacheModelSerializer : GeneratedSerializer<ElveLixCacheModel> {
    /**
     * The serial name is the model's fully qualified class name, and the count 7 must equal the
     * number of addElement calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("org.quasania.android.cache.daily.elvelix.ElveLixCacheModel", this, 7)
            .apply {
                addElement("durationSeconds", isOptional = false)
                // Only this element is optional. If it is missing from the input, deserialize
                // keeps its default of false.
                addElement("eldaViaEnabled", isOptional = true)
                addElement("eldaViaName", isOptional = false)
                addElement("countdownStartingBellEnabled", isOptional = false)
                addElement("startingCountdownDurationSeconds", isOptional = false)
                addElement("startingBellName", isOptional = false)
                addElement("dontShowSettings", isOptional = false)
            }

    /**
     * The order follows the descriptor indices. Index 1 is the only non-nullable serializer, which
     * matches eldaViaEnabled being decoded as a plain Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            IntSerializer.nullable,
            BooleanSerializer,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable
    )

    public override fun deserialize(decoder: Decoder): ElveLixCacheModel {
        val serialDescriptor = descriptor
        val concreteDecoder = decoder.beginStructure(serialDescriptor)
        // Bit i is set when element i is read. For example, reading durationSeconds and
        // startingBellName gives 1 or 32 = 33. The mask goes to the model constructor as its first
        // argument.
        var seenMask = 0
        var eldaViaEnabled = false
        var durationSeconds: Int? = null
        var eldaViaName: String? = null
        var countdownStartingBellEnabled: Boolean? = null
        var startingCountdownDurationSeconds: Int? = null
        var startingBellName: String? = null
        var dontShowSettings: Boolean? = null
        var decoding = true
        while (decoding) {
            // Indices arrive in input order, not descriptor order, and -1 means the structure has
            // no more elements.
            val index = concreteDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                (-1) -> {
                    decoding = false
                }
                (0) -> {
                    // The current value is passed as the previous one, so a repeated key leaves
                    // the last decoded value.
                    durationSeconds = concreteDecoder.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer, durationSeconds)
                    seenMask = seenMask or 1
                }
                (1) -> {
                    eldaViaEnabled = concreteDecoder.decodeBooleanElement(serialDescriptor, 1)
                    seenMask = seenMask or 2
                }
                (2) -> {
                    eldaViaName = concreteDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer, eldaViaName)
                    seenMask = seenMask or 4
                }
                (3) -> {
                    countdownStartingBellEnabled = concreteDecoder.decodeNullableSerializableElement(serialDescriptor, 3, BooleanSerializer, countdownStartingBellEnabled)
                    seenMask = seenMask or 8
                }
                (4) -> {
                    startingCountdownDurationSeconds = concreteDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer, startingCountdownDurationSeconds)
                    seenMask = seenMask or 16
                }
                (5) -> {
                    startingBellName = concreteDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer, startingBellName)
                    seenMask = seenMask or 32
                }
                (6) -> {
                    dontShowSettings = concreteDecoder.decodeNullableSerializableElement(serialDescriptor, 6, BooleanSerializer, dontShowSettings)
                    seenMask = seenMask or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to run after the loop and before the model is built, so the decoder can
        // finish reading the structure.
        concreteDecoder.endStructure(serialDescriptor)
        // After the mask, the arguments follow descriptor order, and the last position gets a
        // null.
        return ElveLixCacheModel(seenMask, durationSeconds, eldaViaEnabled, eldaViaName, countdownStartingBellEnabled, startingCountdownDurationSeconds, startingBellName, dontShowSettings, null)
    }

    public override fun serialize(encoder: Encoder, value: ElveLixCacheModel) {
        val serialDescriptor = descriptor
        val concreteEncoder = encoder.beginStructure(serialDescriptor)
        // Writing the elements is delegated to the model's own write function, between
        // beginStructure and endStructure on the same descriptor.
        ElveLixCacheModel.`write$Self$cache_release`(value, concreteEncoder, serialDescriptor)
        concreteEncoder.endStructure(serialDescriptor)
    }
}
