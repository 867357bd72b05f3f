/*
 * Adapts a ChannelSource into a readable channel whose reads fill a shared ChannelBuffer by
 * running a suspend lambda in this channel's own job context. Closing records a single cause in
 * closeCause, cancels that job and closes the source. Reads check closeCause first, and i reports
 * exhaustion only when the channel is closed and the buffer is drained.
 */
package app.garrafen.coroutines

import androidx.datastore.preferences.protobuf.k_2
import app.functions.SuspendLambdaDispatch
import app.io.ChannelBuffer
import app.io.ChannelSource
import app.network.plugins.ActionDispatcher
import app.ui7.NavigationHelpers
import io.ktor.utils.io.j0_2
import io.ktor.utils.io.p_2
import io.ktor.utils.io.s_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import r00.CauseWrapper
import r00.ChannelJob
import r00.ContextName
import r00.CoroutineLauncher
import r00.JobKey

class RawSourceChannel(
    private val source: ChannelSource,
    parent: CoroutineContext
) : s_2 {

    private val buffer: ChannelBuffer = ChannelBuffer()

    private var closeCause: j0_2? = null

    private val channelJob: ChannelJob

    private val context: CoroutineContext

    init {
        // Builds the job from the parent context's JobKey element, which may be null.
        channelJob = ChannelJob(parent[JobKey])
        context = parent + channelJob + ContextName("RawSourceChannel")
        // Reacts to the job being cancelled or completed
        channelJob.registerCompletionHandler(true, true, ActionDispatcher(12, this))
    }

    override fun b(cause: Throwable?) {
        if (closeCause != null) return
        // A null cause stays null. Any other non-cancellation cause is wrapped in a cancellation
        // that keeps the original as its cause, with a default message when it has none.
        val cancellation = cause?.let {
            it as? CancellationException
                ?: CoroutineLauncher.createCancellation(it.message ?: "Channel was cancelled", it)
        }

        // Cancel the channel job
        channelJob.cancelWith(cancellation)

        // Checked again because cancelWith may re-enter through the completion handler registered
        // in init.
        if (closeCause != null) return
        closeCause = j0_2(cancellation)
        source.close()
    }

    /**
     * Returns null while the channel is open. A CauseWrapper is unwrapped, a cancellation is
     * re-created around itself, and any other cause is wrapped in k_2.
     */
    override fun c(): Throwable? {
        val cause = closeCause?.a
        return when (cause) {
            is CauseWrapper -> cause.unwrap()
            is CancellationException -> CoroutineLauncher.createCancellation(cause.message, cause)
            else -> cause?.let { k_2(it) }
        }
    }

    /**
     * Once closed, no more is read and the answer comes from what is already buffered. Otherwise
     * the lambda runs first, and then the same check follows. With min 0, the result is true on
     * either path.
     */
    override suspend fun e(min: Int): Boolean {
        if (closeCause != null) {
            p_2.q(this)
            return NavigationHelpers.bufferSize(buffer) >= min
        }

        CoroutineLauncher.runInContext(context, SuspendLambdaDispatch(this, min, null))

        return NavigationHelpers.bufferSize(buffer) >= min
    }

    override fun f(): ChannelBuffer = buffer

    override fun i(): Boolean = closeCause != null && buffer.isEmpty
}
