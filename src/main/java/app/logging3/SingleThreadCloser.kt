/*
 * Owns one single-thread executor wrapped in a1_2 and closes it on the first close call; later
 * calls do nothing.
 */
package app.logging3

import java.io.Closeable
import java.util.concurrent.Executors
import r00.a1_2

class SingleThreadCloser : Closeable {

    private val executor = a1_2(Executors.newSingleThreadExecutor())
    private var closed = false
    override fun close() {
        if (!this.closed) {
            executor.close()
            closed = true
        }
    }

}
