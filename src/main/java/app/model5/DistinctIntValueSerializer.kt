/*
 * Serializes Distinct.IntValue as a bare Int instead of an object with a value field, going
 * through the inline-class encoding path for both reading and writing.
 */
package app.model5

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.InlineClassDescriptor

@OptIn(InternalSerializationApi::class)
public object DistinctIntValueSerializer : GeneratedSerializer<Distinct.IntValue> {
    override val descriptor: SerialDescriptor = InlineClassDescriptor("com.algolia.client.model.search.Distinct.IntValue", this).apply {
        // The single element is marked not optional (false), so the wrapped Int must always be
        // present.
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): Distinct.IntValue {
        // Reads one Int through the inline decoder and wraps it. For example, input 3 gives
        // Distinct.IntValue(3).
        return Distinct.IntValue(decoder.decodeInline(descriptor).decodeInt())
    }

    override fun serialize(encoder: Encoder, value: Distinct.IntValue) {
        val output = encoder.encodeInline(descriptor) ?: return

        output.encodeInt(value.value)
    }

}
