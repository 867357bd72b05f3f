/*
 * Callable task that overwrites a file with the decimal text of a Long.
 */
package app.file

import java.io.File
import java.util.concurrent.Callable

class LongFileWriter(private val file: File, private val value: Long) : Callable<Any> {
    override fun call(): Any {
        // Writes UTF-8 bytes with no newline, and use closes the stream even if the write throws.
        file.outputStream().use {
            it.write(value.toString().toByteArray(Charsets.UTF_8))
        }

        return Unit
    }
}
