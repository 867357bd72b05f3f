/*
 * Serializes kotlinx.datetime Instant values as ISO-8601 text under a primitive string descriptor,
 * so they appear as plain strings in the encoded output.
 */
package serialization.time

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Iso8601Instant", PrimitiveKind.STRING)
    
    override fun serialize(encoder: Encoder, value: Instant) {
        // The output relies on Instant.toString producing text that Instant.parse can read
        // back.
        value.toString().let(encoder::encodeString)
    }
    
    override fun deserialize(decoder: Decoder): Instant {
        // Instant.parse throws on text it cannot read as an instant, so malformed input makes
        // decoding fail instead of producing a default.
        return Instant.parse(decoder.decodeString())
    }
}
