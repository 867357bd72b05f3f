/*
 * Extends InstantSerializer to nullable Instants: null is written as an encoded null, and any
 * other value as the same ISO-8601 string.
 */
package serialization.time

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object NullableInstantSerializer : KSerializer<Instant?> {
    override val descriptor: SerialDescriptor = InstantSerializer.descriptor
    
    override fun serialize(encoder: Encoder, value: Instant?) {
        if (value == null) {
            encoder.encodeNull()
        } else {
            InstantSerializer.serialize(encoder, value)
        }
    }
    
    override fun deserialize(decoder: Decoder): Instant? {
        // decodeNotNullMark reports whether a value follows; if one does, it is parsed the same
        // way InstantSerializer parses it.
        return if (decoder.decodeNotNullMark()) {
            Instant.parse(decoder.decodeString())
        } else {
            null
        }
    }
}
