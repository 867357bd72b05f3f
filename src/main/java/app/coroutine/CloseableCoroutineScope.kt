/*
 * Wraps a given CoroutineContext as a CoroutineScope that also works in use-blocks; close passes
 * the context and null to d0_2.i.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import r00.CoroutineScope
import r00.d0_2

class CloseableCoroutineScope(
    private val context: CoroutineContext
) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext get() = context
    override fun close() = d0_2.i(context, null)
}
