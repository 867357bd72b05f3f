package app.renvato

import app.cache.trace.AnalyticsScreen

/**
 * Callback into [CaldeLixLanderViewModel]; [kind] selects the action:
 * - 0: publishes a new details item as content state
 * - 1: forwards a lander event
 * - otherwise: forwards a day click for the given index
 */
class LanderEventHandler(private val viewModel: CaldeLixLanderViewModel, private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(param1: Any?) {
        when (kind) {
            0 -> {
                val item = param1 as CaldeLixLanderDetailsViewItem?
                if (viewModel.state.d() !is LanderContentState) {
                    viewModel.screenTracker.trackScreen(AnalyticsScreen.CaldeLixLander)
                }
                // A null item fails here with a NullPointerException instead of publishing empty
                // content.
                viewModel.state.j(LanderContentState(item!!, null))
            }
            1 -> {
                val event = param1 as LanderEvent
                viewModel.handleEvent(event)
            }
            else -> {
                // Any kind other than 0 or 1 expects an Int; another type throws
                // ClassCastException.
                val dayIndex = param1 as Int
                val dayClicked = DayClicked(dayIndex)
                viewModel.handleEvent(dayClicked)
            }
        }
    }
}
