/*
 * Serializes the MyList preferences model with kotlinx.serialization, requiring both keys on input
 * while letting either value be null. serialize writes both elements on every call, nulls
 * included. deserialize loops over whatever indices the decoder reports, sets a mask bit for each
 * one, and rejects input where either bit is clear. The element order of 0 then 1 is shared by the
 * descriptor, childSerializers and both methods.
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
object MyListPreferencesCacheModelSerialization : GeneratedSerializer<MyListPreferencesCacheModel> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("org.quasania.android.cache.localsettings.MyListPreferencesCacheModel") {
        // These elements are nullable yet not optional, so each key must appear, possibly with
        // null as its value.
        element<Boolean?>("isEmailPromptEnabled", isOptional = false)
        element<String?>("promptDisplayDate", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(Boolean.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: MyListPreferencesCacheModel) {
        encoder.encodeStructure(descriptor) {
            // Nulls are written explicitly because deserialize demands both keys, and skipping one
            // here would make this output fail there.
            encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.isEmailPromptEnabled)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.promptDisplayDate)
        }
    }

    override fun deserialize(decoder: Decoder): MyListPreferencesCacheModel {
        var isEmailPromptEnabled: Boolean? = null
        var promptDisplayDate: String? = null
        // For example, input holding only promptDisplayDate sets mask to 0x2. Since 0x2 and 0x3
        // gives 0x2, not 0x3, isEmailPromptEnabled is reported missing.
        var mask = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val elementIndex = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // Any index other than 0 or 1 throws UnknownFieldException before the mask
                    // check runs.
                    0 -> { isEmailPromptEnabled = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isEmailPromptEnabled); mask = mask or 0x1 }
                    1 -> { promptDisplayDate = decodeNullableSerializableElement(descriptor, 1, String.serializer(), promptDisplayDate); mask = mask or 0x2 }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Both fields must be present in the input, even when their value is null
        if ((mask and 0x3) != 0x3) throwMissingFieldException(mask, 0x3, descriptor)
        return MyListPreferencesCacheModel(isEmailPromptEnabled, promptDisplayDate)
    }
}
