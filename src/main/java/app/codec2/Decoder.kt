package app.codec2

import m10.b_2
import o10.g_2

/**
 * `Decoder` reads primitive values and, through [beginStructure], composite values.
 */
public interface Decoder {
    /**
     * Decodes a value with the given [deserializer].
     */
    public fun decodeSerializableValue(deserializer: b_2<Any?>): Any? = deserializer.deserialize(this)

    /**
     * Reports whether the next element is a non-null value.
     */
    public fun decodeNotNullMark(): Boolean

    public fun decodeChar(): Char

    /**
     * Starts decoding a structured object such as a class, list or map.
     */
    public fun beginStructure(descriptor: g_2): CompositeDecoder

    public fun decodeString(): String

    public fun decodeFloat(): Float

    public fun decodeShort(): Short

    public fun decodeInt(): Int

    public fun decodeByte(): Byte

    public fun decodeBoolean(): Boolean

    public fun decodeDouble(): Double

    public fun decodeLong(): Long

    /**
     * Decodes an enum value and returns its index in [enumDescriptor].
     */
    public fun decodeEnum(enumDescriptor: g_2): Int

    /**
     * Returns a decoder for an inlined value of the given [descriptor].
     */
    public fun decodeInline(descriptor: g_2): Decoder
}
