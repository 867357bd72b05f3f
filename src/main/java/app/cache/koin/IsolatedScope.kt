package app.cache.koin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Coroutine scope that also sends its elements to a channel.
 */
class IsolatedScope<E> internal constructor(
    private val scope: CoroutineScope,
    private val channel: Channel<E>,
) : CoroutineScope by scope, SendChannel<E> by channel {

    /**
     * Suspends until the job of [scope] completes, then runs [onComplete], also when it fails.
     */
    suspend fun awaitCompletion(onComplete: () -> Unit) {
        // Cancelling the caller ends the wait early, but the finally block still runs onComplete,
        // so it fires on completion, failure and cancellation alike.
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val job = scope.coroutineContext[Job]
                    ?: throw IllegalStateException("Internal error, context should have a job.")
                // The handler runs once the job finishes, whether normally, by failure or by
                // cancellation, so the wait never outlives the job.
                job.invokeOnCompletion {
                    continuation.resume(Unit)
                }
            }
        } finally {
            // Runs even when the job lookup throws, so callers must tolerate onComplete without a
            // completed job.
            onComplete()
        }
    }

    // The cause is passed on to the channel.
    override fun close(cause: Throwable?): Boolean = channel.close(cause)
}
