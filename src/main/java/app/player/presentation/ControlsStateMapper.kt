/*
 * Takes each mapped ViewLoadedEvent and writes it into the view model's state. While a track is
 * loading, it keeps the previous/next visibility the user already sees.
 */
package app.player.presentation

class ControlsStateMapper(private val viewModel: PlayerControlsViewModel) : (ViewLoadedEvent) -> Unit {

    override fun invoke(newState: ViewLoadedEvent) {
        val currentState = viewModel.state.value as? ViewLoadedEvent
        // While the user drags the progress bar, updates are dropped entirely, so incoming
        // positions don't overwrite the drag. A null state, or a state that is not a
        // ViewLoadedEvent, counts as not dragging.
        if (currentState?.viewItem?.progressState?.isUserDragging == true) return
        viewModel.state.value =
            if (newState.trackPlaybackState?.isLoadingTrack == true && currentState != null) {
                // While a track is loading, keep the previous/next visibility of the current state
                val updatedControlsState =
                    newState.viewItem.controlsState.copy(
                        isSeekToPreviousVisible = currentState.viewItem.controlsState.isSeekToPreviousVisible,
                        isSeekToNextVisible = currentState.viewItem.controlsState.isSeekToNextVisible,
                    )

                // Progress and connection come from the new event; only the two visibility flags
                // come from the current one.
                newState.copy(
                    viewItem =
                        PlayerControlsViewItem(
                            progressState = newState.viewItem.progressState,
                            controlsState = updatedControlsState,
                            isConnected = newState.viewItem.isConnected,
                        ),
                )
            } else {
                newState
            }
    }
}
