/*
 * Logs a ToggleConversationSpeed analytics event holding the speed multiplier and media parameters
 * built from the track state. As a Callable, it sends nothing until call runs.
 */
package playbackspeed

import java.util.concurrent.Callable
import org.quasania.android.analytics.events.ToggleConversationSpeed
import org.quasania.android.analytics.model.MediaParameters
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.reflection.ProgressViewModel

class ToggleSpeedLogTask(
    private val eventProcessor: ProgressViewModel,
    private val speed: Float,
    private val trackPlaybackState: TrackPlaybackState
) : Callable<Unit> {
    override fun call() {
        eventProcessor.analytics.analyticsManager.logEvent(
            ToggleConversationSpeed(
                conversationSpeedMultiplier = speed,
                mediaParameters = MediaParameters(trackPlaybackState)
            )
        )
    }

}
