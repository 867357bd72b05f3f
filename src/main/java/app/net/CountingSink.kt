/*
 * Wraps a buffered sink and passes every write straight to it, adding each write's byte count to a
 * running total; flush and close do nothing here.
 */
package app.net

import okio.Buffer
import okio.BufferedSink
import okio.Sink
import okio.Timeout

class CountingSink(private val delegate: BufferedSink) : Sink {

    /**
     * Grows by the byteCount of each write call and is never reset.
     */
    var bytesWritten: Long = 0

    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
        bytesWritten += byteCount
    }

    override fun flush() {
    }

    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun close() {
    }

}
