/*
 * Turns incoming events into queued commands. The kind fixed at construction decides how each
 * event is cast, and EventProcessor.onEventSent runs after every event.
 */
package app.renvato

import app.dispatch3.QueueUseCase
import app.flow3.EventProcessor
import app.share.ShareLink
import app.util.optional.Optional2
import org.quasania.presentation.playerModeManager.TrackPlaybackState

// kind 0 handles a share link, any other kind an optional playback state
class PlayerEventHandler(
    private val eventSink: QueueUseCase,
    private val kind: Int,
) : (Any?) -> Unit {
    override operator fun invoke(event: Any?) {
        if (kind != 0) {
            // A non-zero kind expects an Optional2; if it is empty, nothing is queued, but
            // onEventSent still runs.
            val state = (event as Optional2<*>).getOrNull() as TrackPlaybackState?
            if (state != null) {
                eventSink.process(NavigateToPlayer(state))
            }
        } else {
            // With kind 0, the event must be a ShareLink; any other type throws ClassCastException
            // before onEventSent.
            eventSink.process(CoursePlaybackViewModel((event as ShareLink).deepLink))
        }
        EventProcessor.onEventSent()
    }
}
