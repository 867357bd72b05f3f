/*
 * Writes the string's UTF-8 bytes at eight bits each; size counts bytes, so a multi-byte character
 * counts more than once.
 */
package app.barcode

import app.encoding.EncodingMode
import app.interop.Segment
import app.store.BitBuffer

class BinarySegment(data: String) : Segment(EncodingMode.DEFAULT, data) {
    val bytes: ByteArray = data.encodeToByteArray()

    override fun size(): Int {
        return bytes.size
    }

    override fun write(buffer: BitBuffer) {
        for (b in bytes) {
            buffer.append(b.toInt(), 8)
        }
    }
}
