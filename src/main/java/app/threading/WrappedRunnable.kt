package app.threading

/**
 * Runs [runnable] on the thread it is handed to; [kind] tells apart the places that wrap a task
 * (4: a thread of NamedThreadFactory's fixed-name mode).
 */
class WrappedRunnable(private val runnable: Runnable, kind: Int) : Runnable {
    override fun run() {
        runnable.run()
    }
}
