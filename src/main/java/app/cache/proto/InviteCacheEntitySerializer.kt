/*
 * Converts InviteCacheEntity to and from a serialization format as two optional elements, a string
 * token at index 0 and a boolean isFromAppInvite at index 1, tagged with ProtoNumberAnnotation 1
 * and 2. deserialize loops over the indices the decoder reports until the end marker, then builds
 * the entity from what it read. serialize skips a value equal to its default unless the encoder
 * asks for defaults. Both directions share the descriptor from init, so the element order there
 * fixes the indices used below.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object InviteCacheEntitySerializer : GeneratedSerializer<InviteCacheEntity> {
    override val descriptor: SerialDescriptor

    init {
        // Each pushAnnotation call tags the element added just before it, so moving an addElement
        // line would shift its annotation onto a different field.
        descriptor = PluginGeneratedSerialDescriptor("org.quasania.android.cache.model.proto.InviteCacheEntity", this, 2).apply {
            addElement("token", true)
            pushAnnotation(ProtoNumberAnnotation(1, 16))
            addElement("isFromAppInvite", true)
            pushAnnotation(ProtoNumberAnnotation(2, 16))
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        BooleanSerializer,
    )

    override fun deserialize(decoder: Decoder): InviteCacheEntity {
        // Starts at false, so input without index 1 yields an invite whose isFromAppInvite is
        // false.
        var isFromAppInvite = false
        val composite = decoder.beginStructure(descriptor)
        var token: String? = null
        var decoding = true
        // bit set of the element indices read from the input
        var seen = 0
        while (decoding) {
            val index = composite.decodeElementIndex(descriptor)
            when {
                index == -1 -> decoding = false
                index == 0 -> {
                    token = composite.decodeStringElement(descriptor, index)
                    seen = seen or 1
                }
                index == 1 -> {
                    isFromAppInvite = composite.decodeBooleanElement(descriptor, index)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }

        }
        composite.endStructure(descriptor)
        // Fields not read keep the entity's defaults.
        return InviteCacheEntity(token ?: "", isFromAppInvite)
    }

    override fun serialize(encoder: Encoder, obj: InviteCacheEntity) {
        encoder.beginStructure(descriptor).apply {
            if (shouldEncodeElementDefault(descriptor, 0) || obj.token != "") {
                encodeStringElement(
                    descriptor = descriptor,
                    index = 0,
                    value = obj.token
                )
            }

            // Only true is written by default; false matches the starting value in deserialize, so
            // leaving it out reads back the same.
            if (shouldEncodeElementDefault(descriptor, 1) || obj.isFromAppInvite) {
                encodeBooleanElement(descriptor, 1, obj.isFromAppInvite)
            }

            endStructure(descriptor)
        }
    }
}
