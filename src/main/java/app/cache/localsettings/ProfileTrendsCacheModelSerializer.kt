/*
 * Serializes the profile trends model with kotlinx.serialization, where both keys are required but
 * both values may be null. serialize always writes the two elements, writing null explicitly where
 * needed. deserialize records each element it sees in a two-bit mask and throws a missing-field
 * exception unless both bits are set. Indices 0 and 1 must mean the same property in the
 * descriptor, childSerializers, serialize and deserialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.localsettings

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ProfileTrendsCacheModelSerialization : GeneratedSerializer<ProfileTrendsCacheModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.quasania.android.cache.localsettings.ProfileTrendsCacheModel") {
        // isOptional = false makes the key mandatory, but null is still an accepted value for both
        // elements.
        element<String?>("lastVisitedAt", isOptional = false)
        element<Int?>("visitDayCount", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(String.serializer().nullable, Int.serializer().nullable)

    override fun serialize(encoder: Encoder, value: ProfileTrendsCacheModel) {
        encoder.encodeStructure(descriptor) {
            // Both elements are written on every call, without a default check, so the output
            // always carries the two keys deserialize requires.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.lastVisitedAt)
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.visitDayCount)
        }
    }

    override fun deserialize(decoder: Decoder): ProfileTrendsCacheModel {
        var lastVisitedAt: String? = null
        var visitDayCount: Int? = null
        // Bit 0x1 marks lastVisitedAt and bit 0x2 marks visitDayCount. For example, an empty
        // object leaves mask at 0, so both names are reported missing.
        var mask = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The bit is set even when the decoded value is null, which is how an explicit
                    // null is told apart from an absent key.
                    0 -> { lastVisitedAt = decodeNullableSerializableElement(descriptor, 0, String.serializer(), lastVisitedAt); mask = mask or 0x1 }
                    1 -> { visitDayCount = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), visitDayCount); mask = mask or 0x2 }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Both fields must be present in the input, even when their value is null
        if ((mask and 0x3) != 0x3) throwMissingFieldException(mask, 0x3, descriptor)
        // Both values are nullable, so after the mask check they pass straight to the constructor,
        // with no non-null assertion.
        return ProfileTrendsCacheModel(lastVisitedAt, visitDayCount)
    }
}
