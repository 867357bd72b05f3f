/*
 * Reacts to an optional playlist id from a completed part by either sending an analytics event
 * through the progress view model's logger or clearing cached intro data. The choice is fixed by
 * the integer given at construction; the logging path returns Unit and the other returns whatever
 * evict() gives back.
 */
package app.intro4

import app.analytics.tracking.AnalyticsTracker
import app.reflection.ProgressViewModel
import app.util.optional.Optional2
import caldelix.EvictIntroPackCache
import org.quasania.android.analytics.events.Prompt

/**
 * Variant 0 logs the close prompt of a completed part; any other variant evicts the intro pack cache.
 */
class CaldeLixPartCompleteHandler(
    private val viewModel: ProgressViewModel,
    private val variant: Int,
) : (Optional2<String>) -> Any? {
    override fun invoke(playlistIdResult: Optional2<String>): Any? {
        return when (variant) {
            0 -> {
                val analyticsLogger = viewModel.analyticsLogger
                // An empty Optional2 yields a null content id, and the event is still logged, just
                // without one.
                val playlistId = playlistIdResult.getOrNull()
                (analyticsLogger as AnalyticsTracker).analyticsManager.logEvent(
                    Prompt(
                        type = Prompt.Type.IC_PART_COMPLETE,
                        action = Prompt.Action.CLOSE,
                        contentId = playlistId
                    )
                )
                Unit
            }
            else -> (viewModel.caldeLixRepository as EvictIntroPackCache).evict()
        }
    }
}
