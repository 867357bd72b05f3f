/*
 * Routes one argument by `index` into the pack view model. Indexes 0 and 1 handle the results of a
 * state stream: they store the new state or log the error, and they close the PackLander
 * performance trace. Every other index turns a lander item action into an event for handleEvent.
 */
package app.pack

import app.cache.trace.AnalyticsScreen
import app.log.Logger2
import app.playlist3.SessionRowViewItem
import app.series.SeriesViewItem

/**
 * Handles the pack lander state updates and the lander's item actions.
 */
class PackLanderActionHandler(val viewModel: PackViewModel, val index: Int) : (Any) -> Unit {

    override fun invoke(param1: Any) {
        when(index){
            0 -> {
                param1 as EpisodeRemoteSource
                // The trace ends only on the first change into PackLoaded, because the check reads
                // state.d() before j(param1) is called with the new value. A state that is already
                // loaded does not finish the trace again.
                if (viewModel.state.d() !is PackLoaded && param1 is PackLoaded) {
                    viewModel.performanceMonitor.finishTrace(AnalyticsScreen.PackLander)
                }
                viewModel.state.j(param1)
            }
            1 -> {
                param1 as Throwable
                Logger2.logException(param1)
                // The trace is cancelled on error so that it does not stay open.
                viewModel.performanceMonitor.cancelTrace(AnalyticsScreen.PackLander)
            }
            2, 4 -> {
                param1 as SessionRowViewItem
                viewModel.handleEvent(PlaySelectedSession(param1))
            }
            // Indexes 3 and 5 both open the same three-dots menu for a session, and indexes 2 and
            // 4 both play the session.
            3,5 -> {
                param1 as SessionRowViewItem
                viewModel.handleEvent(ThreeDotsMenuItem(param1))
            }
            6 -> {
                param1 as SeriesViewItem
                viewModel.handleEvent(ThreeDotsMenuSeries(param1))
            }
            7 -> {
                param1 as String
                viewModel.handleEvent(NavigateToAuthorByName(param1))
            }
            else -> {
                param1 as String
                viewModel.handleEvent(NavigateToDeepLink(param1))

            }
        }
    }
}
