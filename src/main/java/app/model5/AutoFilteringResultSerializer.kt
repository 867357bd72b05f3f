/*
 * Reads and writes AutoFilteringResult as a structure of four optional elements: enabled,
 * maxDepth, facetFilters and optionalFilters. The descriptor fixes their names and their indices 0
 * to 3, which both deserialize and serialize rely on. Deserialize loops over whatever elements the
 * input carries and records each one it sees in a bit mask that is handed to the constructor as
 * seen1. Serialize writes only the non-null fields unless the format asks for defaults. The two
 * list fields take their serializers from AutoFilteringResult.childSerializers rather than
 * building them here.
 */
package app.model5

import kotlinx.serialization.Contextual
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object AutoFilteringResultSerializer : GeneratedSerializer<AutoFilteringResult> {
    /**
     * Each element is added as optional (true), so input that lacks any of them still decodes. The
     * order of the addElement calls sets the indices that the when branches below match on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.algolia.client.model.search.AutoFilteringResult", this, 4).apply {
        addElement("enabled", true)
        addElement("maxDepth", true)
        addElement("facetFilters", true)
        addElement("optionalFilters", true)
    }

    /**
     * Each element serializer is wrapped as nullable, so the format knows that all four fields may
     * hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = AutoFilteringResult.childSerializers.let { m0 ->
        arrayOf(
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            m0[2].value.nullable,
            m0[3].value.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): AutoFilteringResult {
        val decoder = decoder.beginStructure(descriptor)
        // Bit i is set when element i is read. For example, input carrying only enabled and
        // optionalFilters gives 0x1 or 0x8 = 0x9. Presence is what counts, so an element given as
        // null still sets its bit.
        var bitMask0 = 0

        var enabled: Boolean? = null
        var maxDepth: Int? = null
        var facetFilters: List<@Contextual Any>? = null
        var optionalFilters: List<@Contextual Any>? = null

        // Runs until the decoder reports DECODE_DONE. Elements may arrive in any order, and an
        // index outside 0 to 3 throws UnknownFieldException.
        A@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@A
                0 -> {
                    enabled = decoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enabled)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    maxDepth = decoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), maxDepth)
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    facetFilters = decoder.decodeNullableSerializableElement(descriptor, 2, AutoFilteringResult.childSerializers[2].value, facetFilters)
                    bitMask0 = bitMask0 or 0x4
                }
                3 -> {
                    optionalFilters = decoder.decodeNullableSerializableElement(descriptor, 3, AutoFilteringResult.childSerializers[3].value, optionalFilters)
                    bitMask0 = bitMask0 or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)

        return AutoFilteringResult(
            seen1 = bitMask0,
            enabled = enabled,
            maxDepth = maxDepth,
            facetFilters = facetFilters,
            optionalFilters = optionalFilters,
        )
    }

    override fun serialize(encoder: Encoder, value: AutoFilteringResult) {
        val output = encoder.beginStructure(descriptor)

        val mutableValue = AutoFilteringResult.childSerializers

        // An element is written when it is non-null or when the format asks for defaults. When
        // neither holds, a null field is left out entirely instead of being written as null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.enabled != null)  output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enabled)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.maxDepth != null)  output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.maxDepth)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.facetFilters != null)  output.encodeNullableSerializableElement(descriptor, 2, mutableValue[2].value, value.facetFilters)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.optionalFilters != null)  output.encodeNullableSerializableElement(descriptor, 3, mutableValue[3].value, value.optionalFilters)
        output.endStructure(descriptor)
    }

}
