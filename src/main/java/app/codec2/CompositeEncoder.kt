package app.codec2

import m10.b_2
import o10.g_2
import serialization.h1_2

/**
 * Encoder for composite types: classes, lists and maps.
 * Elements are written one by one with their index in the descriptor.
 */
public interface CompositeEncoder {
    /**
     * Encodes the value of [Boolean] element with [index] in the current encoding session.
     */
    public fun encodeBooleanElement(descriptor: g_2, index: Int, value: Boolean)

    /**
     * Encodes the value of [Byte] element with [index] in the current encoding session.
     */
    public fun encodeByteElement(descriptor: h1_2, index: Int, value: Byte)

    /**
     * Encodes the value of [Short] element with [index] in the current encoding session.
     */
    public fun encodeShortElement(descriptor: h1_2, index: Int, value: Short)

    /**
     * Encodes the value of [Int] element with [index] in the current encoding session.
     */
    public fun encodeIntElement(value: Int, index: Int, descriptor: g_2)

    /**
     * Encodes the value of [Long] element with [index] in the current encoding session.
     */
    public fun encodeLongElement(descriptor: g_2, index: Int, value: Long)

    /**
     * Encodes the value of [Float] element with [index] in the current encoding session.
     */
    public fun encodeFloatElement(descriptor: g_2, index: Int, value: Float)

    /**
     * Encodes the value of [Double] element with [index] in the current encoding session.
     */
    public fun encodeDoubleElement(descriptor: g_2, index: Int, value: Double)

    /**
     * Encodes the value of [Char] element with [index] in the current encoding session.
     */
    public fun encodeCharElement(descriptor: h1_2, index: Int, value: Char)

    /**
     * Encodes the value of [String] element with [index] in the current encoding session.
     */
    public fun encodeStringElement(descriptor: g_2, index: Int, value: String)

    /**
     * Returns an [Encoder] for the inline element with [index] in the current encoding session.
     */
    public fun encodeInlineElement(descriptor: h1_2, index: Int): Encoder

    /**
     * Encodes the value of element with serializable [value].
     */
    public fun encodeSerializableElement(
        descriptor: g_2,
        index: Int,
        serializer: b_2<Any?>,
        value: Any?
    )

    /**
     * Encodes the value of nullable element with serializable [value].
     */
    public fun encodeNullableSerializableElement(
        descriptor: g_2,
        index: Int,
        serializer: b_2<Any?>,
        value: Any?
    )

    /** Checks whether the element with the given index should be encoded at all. */
    public fun shouldEncodeElementDefault(descriptor: g_2): Boolean = true

    /** Called when encoding of a composite object is finished. */
    public fun endStructure(descriptor: g_2)
}
