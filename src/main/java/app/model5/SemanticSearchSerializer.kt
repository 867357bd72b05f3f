/*
 * Reads and writes SemanticSearch as a structure with a single optional element, eventSources,
 * whose serializer comes from SemanticSearch.childSerializers. Deserialize records in seen1
 * whether that element appeared in the input. Serialize leaves the element out when it is null,
 * unless the format asks for defaults.
 */
package app.model5

import kotlinx.serialization.Contextual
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

@OptIn(InternalSerializationApi::class)
public object SemanticSearchSerializer : GeneratedSerializer<SemanticSearch> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.algolia.client.model.search.SemanticSearch", this, 1).apply {
        addElement("eventSources", true)
    }

    /**
     * Marked nullable so formats accept an explicit null for eventSources.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SemanticSearch.childSerializers[0].value.nullable,
    )

    override fun deserialize(decoder: Decoder): SemanticSearch {
        val decoder = decoder.beginStructure(descriptor)
        // Becomes 0x1 when eventSources is present in the input, even as null, and stays 0 when
        // the key is absent.
        var bitMask0 = 0

        var eventSources: List<@Contextual Any>? = null

        A@ while (true) {
            // DECODE_DONE ends the loop, and any index other than 0 throws UnknownFieldException.
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@A
                0 -> {
                    eventSources = decoder.decodeNullableSerializableElement(descriptor, 0, SemanticSearch.childSerializers[0].value, eventSources)
                    bitMask0 = bitMask0 or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)

        return SemanticSearch(
            eventSources = eventSources,
            seen1 = bitMask0,
        )
    }

    override fun serialize(encoder: Encoder, value: SemanticSearch) {
        val output = encoder.beginStructure(descriptor)

        // When eventSources is null and the format does not ask for defaults, nothing is written
        // and the output is an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.eventSources != null)  output.encodeNullableSerializableElement(descriptor, 0, SemanticSearch.childSerializers[0].value, value.eventSources)
        output.endStructure(descriptor)
    }

}
