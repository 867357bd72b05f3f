/*
 * Defines a cache model of seven settings and a hand-written kotlinx.serialization serializer that
 * writes and reads it by element index. The two non-null properties are omitted when they hold 0
 * and false, and the five nullable ones when they are null, unless the format asks for defaults.
 * deserialize starts every variable at the same default, so anything omitted reads back unchanged,
 * and an empty object decodes to an all-default model. The descriptor order, childSerializers and
 * the index numbers in both methods must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * The nullable Booleans keep three states. null means unset and is omitted, which keeps it
 * distinct from an explicit false, which is written.
 */
@Serializable(with = ExtendedTalvoVioCacheModelSerialization::class)
data class ExtendedTalvoVioCacheModel(
    val durationSeconds: Int = 0,
    val eldaViaEnabled: Boolean = false,
    val eldaViaName: String? = null,
    val countdownStartingBellEnabled: Boolean? = null,
    val startingCountdownDurationSeconds: Int? = null,
    val startingBellName: String? = null,
    val dontShowSettings: Boolean? = null,
)

@Suppress("DuplicatedCode")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ExtendedTalvoVioCacheModelSerialization : GeneratedSerializer<ExtendedTalvoVioCacheModel> {
    /**
     * isOptional = true on every element lets a format accept input missing any subset of these
     * keys instead of reporting a missing field.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.quasania.android.cache.localsettings.ExtendedTalvoVioCacheModel") {
        element<Int>("durationSeconds", isOptional = true)
        element<Boolean>("eldaViaEnabled", isOptional = true)
        element<String?>("eldaViaName", isOptional = true)
        element<Boolean?>("countdownStartingBellEnabled", isOptional = true)
        element<Int?>("startingCountdownDurationSeconds", isOptional = true)
        element<String?>("startingBellName", isOptional = true)
        element<Boolean?>("dontShowSettings", isOptional = true)
    }

    /**
     * The nullable properties use .nullable serializers here. serialize and deserialize pass the
     * plain serializer to the Nullable element calls, which handle null themselves.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        Int.serializer(),
        Boolean.serializer(),
        String.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: ExtendedTalvoVioCacheModel) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.durationSeconds != 0) encodeIntElement(descriptor, 0, value.durationSeconds)
            // A Boolean whose default is false is written only when true or when defaults are
            // requested, so eldaViaEnabled = false normally leaves no key.
            if (shouldEncodeElementDefault(descriptor, 1) || value.eldaViaEnabled) encodeBooleanElement(descriptor, 1, value.eldaViaEnabled)
            // A null value is skipped here. If the format does encode defaults, the null itself is
            // written and later decodes back as null.
            if (shouldEncodeElementDefault(descriptor, 2) || value.eldaViaName != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.eldaViaName)
            if (shouldEncodeElementDefault(descriptor, 3) || value.countdownStartingBellEnabled != null) encodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), value.countdownStartingBellEnabled)
            if (shouldEncodeElementDefault(descriptor, 4) || value.startingCountdownDurationSeconds != null) encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.startingCountdownDurationSeconds)
            if (shouldEncodeElementDefault(descriptor, 5) || value.startingBellName != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.startingBellName)
            if (shouldEncodeElementDefault(descriptor, 6) || value.dontShowSettings != null) encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.dontShowSettings)
        }
    }

    override fun deserialize(decoder: Decoder): ExtendedTalvoVioCacheModel {
        var durationSeconds = 0
        var eldaViaEnabled = false
        var eldaViaName: String? = null
        var countdownStartingBellEnabled: Boolean? = null
        var startingCountdownDurationSeconds: Int? = null
        var startingBellName: String? = null
        var dontShowSettings: Boolean? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Each index assigns its own variable, so a later value for the same index
                // replaces the earlier one. An index above 6 throws UnknownFieldException.
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> durationSeconds = decodeIntElement(descriptor, 0)
                    1 -> eldaViaEnabled = decodeBooleanElement(descriptor, 1)
                    2 -> eldaViaName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), eldaViaName)
                    3 -> countdownStartingBellEnabled = decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), countdownStartingBellEnabled)
                    4 -> startingCountdownDurationSeconds = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), startingCountdownDurationSeconds)
                    5 -> startingBellName = decodeNullableSerializableElement(descriptor, 5, String.serializer(), startingBellName)
                    6 -> dontShowSettings = decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), dontShowSettings)
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // The arguments follow the constructor's parameter order, which matches the descriptor
        // indices, so reordering the properties means reordering this call as well.
        return ExtendedTalvoVioCacheModel(
            durationSeconds,
            eldaViaEnabled,
            eldaViaName,
            countdownStartingBellEnabled,
            startingCountdownDurationSeconds,
            startingBellName,
            dontShowSettings
        )
    }
}
