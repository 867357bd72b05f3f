/*
 * Builds the player controls state by combining playback state, playback position and connectivity
 * into one stream. Each combination goes through the domain mapper and then to
 * ControlsStateMapper, which writes it into state. Setup runs inside attachNavigator only while
 * state is still empty; later calls just delegate to the base class.
 */
package app.player.presentation

import androidx.lifecycle.LiveData
import app.course.details.DefaultPlayerModeManager
import app.course.details.PlayerModeManager
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.util3.subscribeFlowable
import events.PlayerControlsEventProcessor
import io.reactivex.rxjava3.core.Flowable
import mapper.PlayerControlsDomainMapper
import app.network.AndroidNetworkManager
import app.network.NetworkManager
import timber.log.Timber

class PlayerControlsViewModel(
    eventProcessor: PlayerControlsEventProcessor,
    private val domainMapper: PlayerControlsDomainMapper,
    private val playerModeManager: PlayerModeManager,
    private val networkManager: NetworkManager
) : BaseViewModel<PlayerControlsUiEvent, PlayerControlsDomainEvent, PlayerControlsViewItem>() {

    override val eventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<PlayerControlsDomainEvent> {
        // The null check makes setup one-time: a later attach keeps the existing subscription and
        // state.
        if (state.value == null) {
            state.value = ViewLoadedEvent(
                trackPlaybackState = null,
                viewItem = PlayerControlsViewItem(
                    progressState = ProgressState(),
                    controlsState = ControlsState(false, true, false, false, false),
                    isConnected = false
                )
            )
            disposables.clear()
            // Both casts need the concrete implementations; any other PlayerModeManager or
            // NetworkManager throws ClassCastException here.
            val defaultPlayerModeManager = playerModeManager as DefaultPlayerModeManager
            // Empty Optionals are filtered out. combineLatest waits until all three sources have
            // emitted once, so nothing reaches state before a playback state is present.
            val playbackStateFlowable = defaultPlayerModeManager.observePlaybackState()
                .filter { it.isPresent }
                .map { it.get() }

            val positionFlowable = defaultPlayerModeManager.observePosition()
                .map { it.toFloat() }

            // distinctUntilChanged passes on only changes in connectivity, not repeats of the same
            // value.
            val connectivityFlowable =
                (networkManager as AndroidNetworkManager).connectivityState.distinctUntilChanged()

            disposables.add(
                Flowable
                    .combineLatest(
                        playbackStateFlowable,
                        positionFlowable,
                        connectivityFlowable
                    ) { trackPlaybackState, position, isConnected ->
                        domainMapper.map(trackPlaybackState, position, isConnected)
                    }.subscribeFlowable(
                        onNext = ControlsStateMapper(this),
                        onError = Timber.Forest::e
                    )
            )
        }
        return super.attachNavigator(navigator)
    }
}
