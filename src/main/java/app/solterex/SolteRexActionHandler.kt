/*
 * Callback whose index picks one of two roles for SolteRexViewModel. Index 0 takes a
 * SolteRexAction, may start a screen trace, and then forwards the action to the view state through
 * j. Any other index logs the value as a Throwable and passes ListAdapter to j.
 */
package app.solterex

import app.cache.trace.AnalyticsScreen
import app.log.Logger2

class SolteRexActionHandler(val viewModel: SolteRexViewModel, val index: Int) : Function1<Any, Unit> {
    override fun invoke(action: Any) {
        when (index) {
            0 -> {
                action as SolteRexAction
                val performanceMonitor = viewModel.performanceMonitor
                val solteRexViewState = viewModel.state
                // A trace starts only when d() of the view state returns a PlayerContext; actions
                // that start no trace are still forwarded.
                if (solteRexViewState.d() is PlayerContext) {
                    when (action) {
                        is ShowCaldeLixLanderDetails, is ShowIntroductoryCourse, is ShowNewCaldeLix -> {
                            performanceMonitor.startTrace(AnalyticsScreen.CaldeLixLander)
                        }
                        is ShowPackDetails -> {
                            performanceMonitor.startTrace(AnalyticsScreen.PackLander)
                        }
                    }
                }
                solteRexViewState.j(action)
            }
            else -> {
                Logger2.instance.error(action as Throwable)
                viewModel.state.j(ListAdapter)
            }
        }
    }
}
