/*
 * Records meditation countdown cancellations by mapping each CountdownCancelAction to an analytics
 * event type and logging it through AnalyticsManager.
 */
package countdown.analytics

import meditationcountdown.CountdownCancelAction
import meditationcountdown.CountdownCancelTracker
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.MeditationCountdownCanceled

class MeditationCountdownAnalytics constructor(
    val analyticsManager: AnalyticsManager,
) : CountdownCancelTracker {

    override fun logCountdownCanceled(action: CountdownCancelAction) {
        // CLOSE is logged with event type X and SKIP with type Skip.
        when (action) {
            CountdownCancelAction.CLOSE -> analyticsManager.logEvent(MeditationCountdownCanceled(MeditationCountdownCanceled.Type.X))
            CountdownCancelAction.SKIP -> analyticsManager.logEvent(MeditationCountdownCanceled(MeditationCountdownCanceled.Type.Skip))
        }
    }
}
