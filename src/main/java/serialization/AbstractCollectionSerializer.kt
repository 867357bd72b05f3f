/*
 * Serializes a collection through one shared element serializer. On decoding, each element is
 * decoded at its index and passed to the subclass's setElement together with the builder. On
 * encoding, collectionSize is read first and announced to beginCollection. Then exactly that many
 * items are pulled from collectionIterator, each written at its index, and endStructure closes the
 * structure.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder

public abstract class ElementCollectionSerializer(
    public val elementSerializer: KSerializer<*>,
) : CollectionSerializerBase() {
    @Suppress("UNCHECKED_CAST")
    public override fun readElement(decoder: CompositeDecoder, index: Int, builder: Any?) {
        // Decodes the element at this index with the shared elementSerializer and hands it to
        // setElement along with the builder.
        setElement(index, builder, decoder.decodeSerializableElement(descriptor, index, elementSerializer as KSerializer<Any?>))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: Any?) {
        // The size is read before iterating because beginCollection needs it up front, and it also
        // bounds the loop below.
        val size = collectionSize(value)
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginCollection(serialDescriptor, size)
        val iterator = collectionIterator(value)
        // The loop runs exactly size times and takes its items from the iterator. The iterator
        // must therefore yield at least size items, and any extra items are never written.
        for (index in 0 until size) {
            compositeEncoder.encodeSerializableElement(descriptor, index, elementSerializer as KSerializer<Any?>, iterator.next())
        }
        // endStructure gets the same descriptor that opened the collection.
        compositeEncoder.endStructure(serialDescriptor)
    }

    /**
     * Stores a decoded element into the builder at the given index. The builder is whatever object
     * the base class passes to readElement.
     */
    public abstract fun setElement(
        index: Int,
        builder: Any?,
        element: Any?,
    )
}
