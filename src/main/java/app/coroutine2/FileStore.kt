/*
 * Holds a file with its serializer, and `close` only sets the `closed` flag, which nothing here
 * clears again.
 */
package app.coroutine2

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class FileStore<T : Any>(
    val file: File,
    val serializer: DataStoreSerializer<T>
) : CloseableStore<T> {
    val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
    }
}
