/*
 * Converts ActiveSessionCacheEntity to and from a serialization format as a structure of two
 * optional string elements, courseId at index 0 and sessionId at index 1. The descriptor is built
 * once in init and used by both directions. deserialize reads whatever indices the decoder
 * reports. serialize writes a field only when it is non-empty or the encoder asks for defaults.
 * Every element call happens between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.cache.proto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ActiveSessionCacheEntitySerializer : GeneratedSerializer<ActiveSessionCacheEntity> {
    override val descriptor: SerialDescriptor

    init {
        // The descriptor receives this serializer so it can build its element descriptors from
        // childSerializers. Each pushAnnotation tags the element added just before it, so each
        // addElement and pushAnnotation pair must stay in this order.
        descriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.ActiveSessionCacheEntity", this, 2).apply {
            addElement("courseId", true)
            pushAnnotation(ProtoNumberAnnotation(1, 0))
            addElement("sessionId", true)
            pushAnnotation(ProtoNumberAnnotation(2, 0))
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): ActiveSessionCacheEntity {
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        var courseId: String? = null
        // bit set of the element indices read from the input
        var seen = 0
        var sessionId: String? = null

        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 is the decoder's end marker. Indices may arrive in any order or more than once,
            // and a repeated index overwrites the earlier value.
            when (index) {
                -1 -> decoding = false
                0 -> {
                    courseId = composite.decodeStringElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    sessionId = composite.decodeStringElement(descriptor, index)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }

        }
        composite.endStructure(descriptor)
        // Fields not read keep the entity's defaults.
        return ActiveSessionCacheEntity(courseId ?: "", sessionId ?: "")
    }

    override fun serialize(encoder: Encoder, obj: ActiveSessionCacheEntity) {
        encoder.beginStructure(descriptor).apply {
            // The empty string counts as the default: courseId "" writes nothing unless defaults
            // are requested, while "abc" is written.
            if (shouldEncodeElementDefault(descriptor, 0) || obj.courseId != "") {
                encodeStringElement(
                    descriptor = descriptor,
                    index = 0,
                    value = obj.courseId
                )
            }

            if (shouldEncodeElementDefault(descriptor, 1) || obj.sessionId != "") {
                encodeStringElement(descriptor, 1, obj.sessionId)
            }

            endStructure(descriptor)
        }
    }
}
