/*
 * Creates a fixed thread pool with threads named from the given prefix.
 */
package app.threading

import app.task2.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ThreadPoolFactory {

    @JvmStatic
    fun createExecutor(prefix: String): ExecutorService =
        Executors.newFixedThreadPool(
            Runtime.getRuntime().availableProcessors().coerceAtLeast(4),
            NamedThreadFactory(prefix, 2)
        )
}
