/*
 * Converts SearchFilterCacheEntity to and from an encoded structure, one element at a time. A
 * descriptor declares three elements tagged 1 to 3 through ProtoNumberAnnotation. Deserialize
 * reads whatever elements the decoder reports and fills any missing ones with defaults: empty
 * strings, and ContentType for the type. Serialize skips elements that equal those defaults, so
 * the two methods must use the same defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SearchFilterCacheEntitySerializer : GeneratedSerializer<SearchFilterCacheEntity> {

    /**
     * The order of the elements here fixes the indices 0, 1 and 2 used below. The true flag marks
     * each element as optional, and each pushAnnotation applies to the element added just before
     * it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.SearchFilterCacheEntity", this, 3).apply {
        addElement("id", true)
        pushAnnotation(ProtoNumberAnnotation(1, 29))
        addElement("title", true)
        pushAnnotation(ProtoNumberAnnotation(2, 29))
        addElement("type", true)
        pushAnnotation(ProtoNumberAnnotation(3, 29))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SearchFilterCacheEntity.childSerializers
        // Index 2 uses the entity's lazily created entry, which both deserialize and serialize
        // cast to the type's serializer.
        return arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), serializers[2].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SearchFilterCacheEntity {
        val input = decoder.beginStructure(descriptor)
        val serializers = SearchFilterCacheEntity.childSerializers
        var filterId: String? = null
        var filterTitle: String? = null
        var filterType: SearchFilterCacheEntityType? = null
        // one bit per element that was present in the input
        var bitMask = 0
        var readAll = false
        while (!readAll) {
            // The loop ends when decodeElementIndex returns -1; any index other than 0 to 2 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    filterId = input.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }

                1 -> {
                    filterTitle = input.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }

                2 -> {
                    // The earlier filterType is passed in, so a repeated element is handed to the
                    // serializer along with the previous value.
                    filterType = input.decodeSerializableElement(
                        descriptor,
                        2,
                        serializers[2].value as KSerializer<SearchFilterCacheEntityType>,
                        filterType
                    )
                    bitMask = bitMask or 4
                }

                -1 -> {
                    readAll = true
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Missing elements take defaults, so input holding only a title yields id "" and type
        // ContentType.
        return SearchFilterCacheEntity(filterId ?: "", filterTitle ?: "", filterType ?: SearchFilterCacheEntityType.ContentType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SearchFilterCacheEntity) {
        val output = encoder.beginStructure(descriptor)
        val first = descriptor
        val self = value
        val serializers = SearchFilterCacheEntity.childSerializers
        // Default values are written only when the encoder asks for them. For example, id "" with
        // title "x" writes just element 1.
        if (output.shouldEncodeElementDefault(first, 0) || self.id != "") output.encodeStringElement(first, 0, self.id)
        if (output.shouldEncodeElementDefault(first, 1) || self.title != "") output.encodeStringElement(first, 1, self.title)
        if (output.shouldEncodeElementDefault(first, 2) || self.type != SearchFilterCacheEntityType.ContentType)
            output.encodeSerializableElement(first, 2, serializers[2].value as KSerializer<SearchFilterCacheEntityType>, self.type)
        output.endStructure(descriptor)
    }
}
