/*
 * Starts a job on the receiver scope, then branches on the enum ordinal returned from
 * source.a(message); in either handled branch the job is cancelled before the matching callback
 * receives request.
 */
package app.async

import app.playlist.PlaylistEvent
import app.util.HostMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend inline fun CoroutineScope.retryContinuation(
    source: e1.i4_2,
    message: HostMessage,
    noinline onSuccess: (PlaylistEvent)->Unit,
    request: PlaylistEvent,
    noinline onFailure: (PlaylistEvent)->Unit,
    retry: Boolean,
) {
    this
        .launch(block = e1.f4_2(request, retry, source, null, 4) as suspend CoroutineScope.() -> Unit)
        .let { job ->
            when (source.a(message).ordinal) {
                // Ordinal 0 goes to onSuccess and 1 to onFailure; any other ordinal throws
                // NoWhenBranchMatchedException and leaves the job running.
                0 -> {
                    job.cancel(null)
                    onSuccess(request)
                }
                1 -> {
                    job.cancel(null)
                    onFailure(request)
                }
                else -> throw NoWhenBranchMatchedException()
            }

            return@let
        }
}
