/*
 * Runs one of three BookmarkedSessionsProcessor callbacks, chosen by kind. Kind 0 sends Remove for
 * a session row, kind 1 maps a session list to an optional view item, and other kinds put a
 * present item into state.
 */
package app.library.sessions

import app.dalrozo.DalroZoViewItem
import app.playlist3.SessionRowViewItem
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success

// kind selects which of the processor's callbacks this instance runs
class SessionsEventHandler(
    private val processor: BookmarkedSessionsProcessor,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(event: Any?): Any =
        when (kind) {
            0 -> {
                event as SessionRowViewItem
                processor.handleEvent(Remove(event))
                Unit
            }
            1 -> {
                val sessions = event as List<Any>
                // A null mapping result becomes Empty rather than Success.
                processor.domainMapper.map(sessions)
                    ?.let(::Success)
                    ?: Empty
            }

            else -> {
                (event as Optional2<DalroZoViewItem>)
                    .getOrNull()
                    ?.let { processor.state.value = ViewLoaded(it) }
                Unit
            }
        }
}
