/*
 * Converts values to byte arrays and back through one shared object. To decode, it wraps the bytes
 * in an input reader and passes them to a BinaryDecoder. To encode, it writes through a
 * BinaryEncoder into a growable output and then copies out the bytes that were written.
 */
package app.codec3

import app.coroutine2.Delegate
import fa.DataInputWrapper
import p.v0_2
import t10.DefaultModule
import v10.ByteArrayInput
import v10.ByteArrayOutput
import v10.BinaryDecoder
import v10.BinaryEncoder

object BinaryCodec : m10.a {

    override fun a(): v0_2 = module

    val module: v0_2 = DefaultModule.serializersModule

    fun <T : Any?> decode(
        deserializer: m10.b_2<T>,
        bytes: ByteArray
    ): T {
        // The reader covers the whole array, with bytes.size as its length.
        val input = ByteArrayInput(bytes, bytes.size)

        val decoder = BinaryDecoder(
            encoding = this,
            input = DataInputWrapper(input),
            descriptor = deserializer.descriptor
        )

        return decoder.decodeValue(null, deserializer)
    }

    fun <T: Any?> encode(
        value: T,
        serializer: m10.b_2<T>
    ): ByteArray {
        val output = ByteArrayOutput()

        val encoder = BinaryEncoder(
            encoding = this,
            output = Delegate(output),
            descriptor = serializer.descriptor
        )

        encoder.encodeValue(value, serializer)

        // Copies exactly output.size bytes from the buffer, so the result holds only what the
        // encoder wrote.
        return ByteArray(output.size) { index: Int -> output.buffer[index] }
    }
}
