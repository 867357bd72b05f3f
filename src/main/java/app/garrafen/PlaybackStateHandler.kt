/*
 * Reacts to Optional values inside Rx chains, with the body chosen by type. Type 0 takes an
 * optional TrackPlaybackState. When present, it updates the view model state, sends
 * NavigateToPlayer and returns an empty Flowable. When absent, it returns w_2(3,
 * PlayerCallback(17, viewModel)). Any other type maps an optional SleepTimerModel into a
 * Completable.
 */
package app.garrafen

import app.daily.FunctionAdapter
import mvi.SideEffects
import app.util.optional.Optional
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import playercallbacks.PlayerCallback
import playermode.PlayerModeViewModel
import app.rx.completable.w_2
import app.reducer.StateReducer
import sleepmodel.SleepTimerModel
import sleeptimercallbacks.SleepTimerCallback

class PlaybackStateHandler(
    private val viewModel: PlayerModeViewModel,
    private val currentState: TrackPlaybackState,
    private val type: Int,
) : (Any?) -> Any {

    override fun invoke(argument: Any?): Any {
        return when (type) {
            0 -> {
                val playbackStateOp = argument as Optional<*>
                var state = playbackStateOp.valueOrNull() as TrackPlaybackState?
                if (state != null) {
                    // Same content: keep the current playback position
                    if (state.contentId == currentState.contentId) {
                        // With currentState at 42000 ms and the same content, both positionMs and
                        // startPositionMs become 42000.
                        val position = currentState.positionMs
                        state = state.copy(positionMs = position, startPositionMs = position)
                    }
                    // The state is updated before the side effect is sent, and only then are side
                    // effects dispatched.
                    viewModel.updateState(StateReducer(20, viewModel, state))
                    viewModel.sendSideEffect(NavigateToPlayer(state))
                    SideEffects.dispatch()
                    io.reactivex.rxjava3.core.Flowable.empty()
                } else {
                    w_2(3, PlayerCallback(17, viewModel))
                }
            }

            else -> {
                val pendingOption = argument as Optional<*>
                val option = pendingOption.valueOrNull() as SleepTimerModel?
                if (option != null) {
                    val sleepTimer = viewModel.sleepTimerMapper.toViewItem(option)
                    // A null view item, like an empty Optional, falls through to the completed
                    // Completable.
                    if (sleepTimer != null) {
                        val sleepTimerState = viewModel.sleepTimerManager.sleepTimerUpdates().t()
                        val callback = SleepTimerCallback(sleepTimer, viewModel, currentState, 20)
                        // Returns early, so the sleep timer update stream decides when this
                        // Completable finishes.
                        return sleepTimerState.flatMapCompletable(FunctionAdapter(2, callback))
                    }
                }
                io.reactivex.rxjava3.core.Completable.complete()
            }
        }
    }
}
