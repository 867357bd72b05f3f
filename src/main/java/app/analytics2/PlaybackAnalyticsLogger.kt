/*
 * Turns one player event, plus the extra data fetched for it, into one analytics event and sends
 * it through the hub's analytics manager. A new instance is built for each event and used as an
 * RxJava Consumer. The event is fixed at construction, and the fetched value arrives later in
 * accept. The event's type decides both which analytics event is built and how the Any argument is
 * cast. Media events expect MediaExtras, turned into parameters against the event's state, while
 * interlude events pass InterludeEventParams through unchanged.
 */
package app.analytics2

import java.util.concurrent.TimeUnit

import org.quasania.android.analytics.events.InterludeCompleted
import org.quasania.android.analytics.events.InterludeEventParams
import org.quasania.android.analytics.events.InterludeSkipped
import org.quasania.android.analytics.events.InterludeStarted
import org.quasania.android.analytics.events.MediaClose
import org.quasania.android.analytics.events.MediaComplete
import org.quasania.android.analytics.events.MediaInterrupted
import org.quasania.android.analytics.events.MediaStart
import org.quasania.android.analytics.model.MediaInterruptedTriggerAction
import io.reactivex.rxjava3.functions.Consumer
import app.analytics2.MediaStart as MediaStart2
import app.analytics2.MediaClose as MediaClose2
import app.analytics2.MediaComplete as MediaComplete2
import app.analytics2.MediaInterrupted as MediaInterrupted2
import app.analytics2.InterludeStarted as InterludeStarted2
import app.analytics2.InterludeCompleted as InterludeCompleted2
import app.analytics2.InterludeSkipped as InterludeSkipped2
import app.analytics2.PlayerModeLogger as ContentLists
import app.analytics2.PlayerModeLogger.Companion.toMediaParameters
import player.state2.PlayerEvent

/**
 * hub supplies the analytics and app state managers read at log time; request is the event whose
 * type and state shape the logged event.
 */
class PlaybackAnalyticsLogger(
    private val hub: ContentLists,
    private val request: PlayerEvent,
) : Consumer<Any> {

    /**
     * Each cast follows the branch, so a value of the wrong type throws ClassCastException out of
     * accept. Media branches read hub.appStateManager.isEnabled when logging, not from the event's
     * state. Interrupted events always report the APP_CLOSE trigger.
     */
    override fun accept(eventParams: Any) = when (request) {
        is MediaStart2 -> hub.analyticsManager.logEvent(
            MediaStart(
                (eventParams as MediaExtras).toMediaParameters(request.state),
                request.state.isMinimized,
                hub.appStateManager.isEnabled,
            )
        )
        is MediaClose2 -> hub.analyticsManager.logEvent(
            MediaClose(
                (eventParams as MediaExtras).toMediaParameters(request.state),
                request.state.position,
                request.state.isMinimized,
                hub.appStateManager.isEnabled,
            )
        )
        is MediaComplete2 -> hub.analyticsManager.logEvent(
            MediaComplete(
                (eventParams as MediaExtras).toMediaParameters(request.state),
                request.state.isFastForwarded,
                request.state.isMinimized,
                hub.appStateManager.isEnabled,
            )
        )
        is MediaInterrupted2 -> hub.analyticsManager.logEvent(
            MediaInterrupted(
                request.state.playerSessionId,
                (eventParams as MediaExtras).toMediaParameters(request.state),
                request.state.position,
                request.state.isMinimized,
                hub.appStateManager.isEnabled,
                MediaInterruptedTriggerAction.APP_CLOSE,
            )
        )
        is InterludeStarted2 -> hub.analyticsManager.logEvent(
            InterludeStarted(
                eventParams as InterludeEventParams,
                TimeUnit.MILLISECONDS.toSeconds(request.state.position).toInt()
            )
        )
        is InterludeCompleted2 -> hub.analyticsManager.logEvent(
            InterludeCompleted(
                eventParams as InterludeEventParams,
                TimeUnit.MILLISECONDS.toSeconds(request.state.initialDuration).toInt()
            )
        )
        is InterludeSkipped2 -> {
            // State times are in milliseconds; the conversion truncates toward zero, so 12900 ms
            // becomes 12 s.
            val positionSec =
                TimeUnit.MILLISECONDS.toSeconds(request.state.position).toInt()

            // Remaining time is the truncated total minus the truncated position: 30500 ms and
            // 12900 ms give 30 − 12 = 18 s. A position past the duration, such as 31000 ms, gives
            // −1, which the clamp below turns into 0.
            val durationSec =
                TimeUnit.MILLISECONDS.toSeconds(request.state.initialDuration).toInt() - positionSec

            hub.analyticsManager.logEvent(
                InterludeSkipped(
                    eventParams as InterludeEventParams,
                    positionSec,
                    if (durationSec < 0) 0 else durationSec,
                    // The event carries the analytics skip source itself.
                    request.skipSource
                ))
        }
        // Requests without analytics parameters are never mapped through this logger
        else -> Unit
    }
}
