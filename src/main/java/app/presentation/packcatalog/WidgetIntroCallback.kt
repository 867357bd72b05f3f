/*
 * Single function object that hands a value to WidgetIntroViewModel, with kind choosing how that
 * value is read.
 */
package app.presentation.packcatalog

import app.caldelix.Session
import app.util.optional.Optional2

class WidgetIntroCallback(
    private val viewModel: WidgetIntroViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects an Optional2 from the combined load; an empty one sets no state,
                // so the screen keeps its loading state.
                val item = p1 as Optional2<*>
                val loaded = item.getOrNull() as WidgetCaldeLixViewItem?
                if (loaded != null) viewModel.state.j(ViewLoaded(loaded))
            }
            else -> {
                // Any other kind reads the value as a Session and forwards only its id as a click
                // event.
                val session = p1 as Session
                val event = SessionClickEvent(sessionId = session.id)
                viewModel.handleEvent(event)
            }
        }
    }
}
