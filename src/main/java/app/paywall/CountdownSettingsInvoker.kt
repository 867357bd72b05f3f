package app.paywall

import app.timer.view.TalvoVioData

class CountdownSettingsInvoker(
    private val viewModel: SleepViewModel
) {
    /**
     * Rebuilds the picker view from stored settings, so the saved duration becomes the preselected
     * item.
     */
    fun mapSettings() = { settingsData: TalvoVioData ->
        val viewItem = viewModel.domainMapper.toDurationState(
            selectedDurationInSeconds = settingsData.countdownDurationSeconds
        )
        ViewLoadedState(viewItem)
    }

    /**
     * Returns Unit explicitly so the lambda's type does not depend on what update returns.
     */
    fun updateState() = { viewLoadedState: ViewLoadedState ->
      viewModel.viewStateHolder.update(viewLoadedState)
      Unit
    }
    /**
     * Selection and scrolling are sent as events so that saving and the close button state stay in
     * the effects class.
     */
    fun selectDuration() = { durationItem: CountdownDurationItem ->
        val durationAction = PickerState.TimeDurationSelected(durationItem)
        viewModel.dispatchEvent(durationAction)
    }
    fun updateScrolling() = { isScrolling: Boolean ->
        val newState = PickerState.ScrollingState(isScrolling)
        viewModel.dispatchEvent(newState)
    }

}
