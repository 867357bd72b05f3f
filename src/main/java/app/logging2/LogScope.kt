/*
 * Coroutine scope on the default dispatcher; its context has no Job, so the scope itself cannot be
 * cancelled.
 */
package app.logging2

import app.analytics9.LogLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class LogScope(
    private val logger: Logger2,
    private val level: LogLevel
) : CoroutineScope {
    override val coroutineContext = Dispatchers.Default
}
