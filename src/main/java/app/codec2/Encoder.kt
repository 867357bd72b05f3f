package app.codec2

import m10.b_2
import o10.g_2
import p.v0_2

/**
 * An `Encoder` writes primitive values to the underlying output.
 * Composite values are written through the [CompositeEncoder] returned by [beginStructure].
 */
public interface Encoder {
    public val serializersModule: v0_2

    /** Encodes the `null` value. */
    public fun encodeNull()

    /** Encodes a non-null boolean value of type [Boolean] to the underlying output. */
    public fun encodeBoolean(value: Boolean)

    /** Encodes a non-null byte value of type [Byte] to the underlying output. */
    public fun encodeByte(value: Byte)

    /** Encodes a non-null short value of type [Short] to the underlying output. */
    public fun encodeShort(value: Short)

    /** Encodes a non-null char value of type [Char] to the underlying output. */
    public fun encodeChar(value: Char)

    /** Encodes a non-null float value of type [Float] to the underlying output. */
    public fun encodeFloat(value: Float)

    /** Encodes a non-null double value of type [Double] to the underlying output. */
    public fun encodeDouble(value: Double)

    /** Encodes a non-null integer value of type [Int] to the underlying output. */
    public fun encodeInt(value: Int)

    /** Encodes a non-null long value of type [Long] to the underlying output. */
    public fun encodeLong(value: Long)

    /**
     * Encodes [value] with the given [serializer].
     */
    public fun encodeSerializableValue(value: Any?, serializer: b_2<Any?>) {
        serializer.serialize(this, value)
    }

    /**
     * Returns an encoder for an inlined value of the given [descriptor].
     */
    public fun encodeInline(descriptor: g_2): Encoder

    /**
     * Encodes a value or a `null` according to the given [serializer].
     * A serializer whose descriptor accepts null handles the value itself.
     */
    public fun encodeNullableSerializableValue(value: Any?, serializer: b_2<Any?>) {
        if (serializer.descriptor.c()) {
            encodeSerializableValue(value, serializer)
            return
        }
        if (value == null) {
            encodeNull()
            return
        }
        encodeSerializableValue(value, serializer)
    }

    /**
     * Starts encoding a composite, structured object such as a class, collection or map.
     * To mark the end of the composite object, [CompositeEncoder.endStructure] must be called.
     */
    public fun beginStructure(descriptor: g_2): CompositeEncoder

    /**
     * Begins handling an indexed collection of size [collectionSize].
     */
    public fun beginCollection(descriptor: g_2, collectionSize: Int): CompositeEncoder {
        return beginStructure(descriptor)
    }

    /**
     * Encodes the enum constant with the given [index] in [descriptor].
     */
    public fun encodeEnum(descriptor: g_2, index: Int)

    /**
     * Encodes the value of non-nullable string value of type [String].
     */
    public fun encodeString(value: String)
}
