package response

import io.ktor.util.split
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectionLoop(
    private val filter: ((Any) -> Boolean)?,
    private val installer: ev.b_2,
    private val block: suspend (lv.c_2) -> Unit,
) {
    suspend operator fun invoke(state: ClientContext, session: lv.c_2) {
        // A rejected response returns here without being passed to state.context.d.
        if (filter != null && !filter.invoke(session.z0())) return

        // The handler finishes before the same response is forwarded. Its Result is ignored.
        if (dv.r_2.a(session)) {
            // Run the handler on this response directly, then continue with it.
            val context: CoroutineContext = coroutineContext[c10.a.b] ?: EmptyCoroutineContext
            withContext(context) {
                DelayedInvokeCoroutine(block, session).invokeKindZero()
            }
            state.context.d(session)
            return
        }

        // Split the body: the handler gets one copy in the background, the pipeline continues with the other.
        val (loggingContent, responseContent) = session.b().split(session)
        val outbound = p5.a.E(session.z0()) { responseContent }.d()
        val inbound = p5.a.E(session.z0()) { loggingContent }.d()
        val connection = installer.a
        // Only the caller's c10.a.b element is carried into the handler's coroutine.
        val context: CoroutineContext = coroutineContext[c10.a.b] ?: EmptyCoroutineContext
        // Launched on the installer's scope, so forwarding does not wait for the handler.
        connection.launch(context) {
            DelayedInvokeCoroutine(block, inbound).invokeKindOne()
        }
        state.context.d(outbound)
    }
}
