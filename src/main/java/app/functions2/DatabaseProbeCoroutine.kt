package app.functions2

import database.SqlConnection
import database.SqlSession
import frames.Delegate
import listeninghistory.ListeningHistoryLambdas
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import state.FrameClocks

/**
 * Two coroutine bodies selected by [mode]:
 *   0: waits for frames for as long as the given scope is active.
 *   1: runs "SELECT 1" on the given session and returns its result.
 */
class DatabaseProbeCoroutine(
    arity: Int,
    val mode: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        when (mode) {
            0 -> {
                val l = scope as CoroutineScope
                // The loop ends only once the scope's job is no longer active; each pass suspends
                // until the next frame.
                while (l.coroutineContext.isActive) {
                    val delayCallback = Delegate(11)
                    FrameClocks.from(coroutineContext).awaitNextFrame(delayCallback)
                }
                return Unit
            }
            else -> {
                val supaModule: SqlConnection = scope as SqlSession
                val probeListener = ListeningHistoryLambdas(9)
                // The query result goes back to the caller unchanged.
                return supaModule.query("SELECT 1", probeListener)
            }
        }
    }
}
