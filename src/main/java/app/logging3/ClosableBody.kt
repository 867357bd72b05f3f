/*
 * Holds either a b_2 or an a0_2 body and closes whichever one it was built with.
 */
package app.logging3

import java.io.Closeable
import okio.a0_2
import td.b_2

class ClosableBody private constructor(
    private val closeable: Closeable,
    private val kind: Int
) : Closeable {
    constructor(closeable: b_2) : this(closeable, kind = 1)
    constructor(headers: ArrayList<Any?>, body: a0_2) :
        this(body, kind = 0)

    override fun close() {
        // kind records which constructor ran (0 for headers-and-body, 1 for b_2), so the cast
        // always matches the stored object.
        when (kind) {
            0 -> (closeable as a0_2).close()
            else -> (closeable as b_2).close()
        }
    }

}
