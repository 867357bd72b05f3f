/*
 * Runs tasks handed to it on a shared ThreadPoolExecutor whose size follows the processor count,
 * with threads from a NamedThreadFactory using the prefix android.
 */
package app.threading

import app.task2.NamedThreadFactory
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class EmptyStateProvider : ThreadExecutor {

    companion object {
        @JvmField
        val cpuCount = Runtime.getRuntime().availableProcessors()
        @JvmField
        val maxPoolSize = cpuCount * 2
        @JvmField
        val keepAliveTimeUnit: TimeUnit = TimeUnit.SECONDS
    }

    /**
     * With 8 processors this gives 8 core threads and a maximum of 16; threads above the core
     * count are kept idle for up to 10 seconds.
     */
    val executor =
        ThreadPoolExecutor(
            cpuCount, maxPoolSize, 10L, keepAliveTimeUnit,
            LinkedBlockingQueue<Runnable>(), NamedThreadFactory("android", 2)
        )

    override fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
