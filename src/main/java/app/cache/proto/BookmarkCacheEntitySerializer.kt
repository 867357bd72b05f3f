/*
 * Converts BookmarkCacheEntity to and from a structured format, with id as protobuf field 1 and
 * type as field 2. The descriptor marks both elements optional, so input may leave either out.
 * serialize writes only values that differ from the defaults. deserialize fills missing values
 * with the same defaults, an empty id and Course, so a round trip gives back an equal entity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.protobuf.ProtoNumber

@OptIn(InternalSerializationApi::class)
public object BookmarkCacheEntitySerializer : GeneratedSerializer<BookmarkCacheEntity> {
    /**
     * The count of 2 must match the two addElement calls. Each pushAnnotation attaches its
     * ProtoNumber to the element added just before it, so reordering the pairs would swap the
     * field numbers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.BookmarkCacheEntity", this, 2).apply {
        addElement("id", true)
        pushAnnotation(ProtoNumber(1))
        addElement("type", true)
        pushAnnotation(ProtoNumber(2))
    }

    override fun serialize(encoder: Encoder, value: BookmarkCacheEntity) {
        val output = encoder.beginStructure(descriptor)
        // Fields holding their default value are skipped unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            output.encodeStringElement(descriptor, 0, value.id)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.type != BookmarkCacheType.Course) {
            output.encodeSerializableElement(descriptor, 1, BookmarkCacheType.serializer(), value.type)
        }

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BookmarkCacheEntity {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var type: BookmarkCacheType? = null
        var __loop = true
        while(__loop) {
            // Indexes arrive in input order, not descriptor order, and a repeated id overwrites
            // the one read before it.
            val index = input.decodeElementIndex(descriptor)
            when(index) {
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    type = input.decodeSerializableElement(descriptor, 1, BookmarkCacheType.serializer(), type)
                }
                // Only DECODE_DONE ends the loop; any index outside the descriptor throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> __loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return BookmarkCacheEntity(
            id = id ?: "",
            type = type ?: BookmarkCacheType.Course,
        )
    }

    /**
     * The order must match descriptor indexes 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), BookmarkCacheType.serializer())
}
