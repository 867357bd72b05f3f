package app.scheduling

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

class HandlerExecutor(
    private val handler: Handler,
    /**
     * 0, 1, 2 -- post the runnable without checking the return value.
     * any other mode -- throw RejectedExecutionException if post returns false.
     */
    private val mode: Int
) : Executor {
    /**
     * With only a mode given, runnables are posted to the main thread's looper.
     */
    constructor(mode: Int) : this(Handler(Looper.getMainLooper()), mode)

    override fun execute(runnable: Runnable) {
        when (mode) {
            // Modes 0, 1 and 2 ignore a false return from post, so a runnable can be dropped
            // silently.
            0, 1, 2 -> handler.post(runnable)
            else -> if (!handler.post(runnable)) {
                // A false return from post means the runnable was not queued.
                throw RejectedExecutionException("$handler is shutting down")
            }
        }
    }
}
