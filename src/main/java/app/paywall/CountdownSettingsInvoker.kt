/*
 * Supplies lambdas that link the view to SleepViewModel: they map stored settings through the view
 * model's mapper into a loaded state, write that state to the view model, and forward duration
 * picks and scroll changes to handleEvent as events.
 */
package app.paywall

import app.timer.view.TalvoVioData

class CountdownSettingsInvoker(
    private val viewModel: SleepViewModel
) {
    fun mapSettings() = { settingsData: TalvoVioData ->
        val viewItem = viewModel.domainMapper.map(settingsData.countdownDurationSeconds) as CountdownSettingsViewItem
        ViewLoadedState(viewItem)
    }

    fun updateState() = { viewLoadedState: ViewLoadedState ->
      viewModel.state.value = viewLoadedState
      Unit
    }
    fun selectDuration() = { durationItem: CountdownDurationItem ->
        val durationAction = TimeDurationSelected(durationItem)
        viewModel.handleEvent(durationAction)
    }
    fun updateScrolling() = { isScrolling: Boolean ->
        val newState = ScrollingState(isScrolling)
        viewModel.handleEvent(newState)
    }

}
