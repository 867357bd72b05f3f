/*
 * Sends values from several of the owner's streams to actions chosen by kind. Kind 0 looks up the
 * loaded state's track and plays it. Kind 1 navigates on a connection flag, then flushes. Any
 * other kind turns a load result into navigation.
 */
package app.navargs

import common.EmptyResult
import loading.LoadError
import loading.LoadResult
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import processor.BaseEventProcessor

/**
 * Callback shared by several subscriptions of [owner]; [kind] selects which one it serves.
 */
class PlaybackCallback(val owner: ZenleLorSettingsEventProcessor, val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val state = p1 as LoadedState
                if (state is LoadedState) {
                    // The subscription is added to the owner's disposables, so it lives as long as
                    // the owner keeps that container; playback errors are only printed.
                    val disposable = owner.trackRepository.getTrack(state.item.trackId)
                        .flatMapCompletable { track -> owner.playTrack(track, state) }
                        .subscribe({}, { error -> error.printStackTrace() })
                    owner.disposables.add(disposable)
                }
                return Unit
            }
            1 -> {
                val isConnected = p1 as Boolean
                if (isConnected) {
                    owner.navigate(Intro)
                } else {
                    owner.navigate(Skip)
                }
                // This runs after either navigation, so it follows both the connected and the
                // disconnected path.
                BaseEventProcessor.flush()
                return EmptyResult
            }
            else -> {
                val result = p1 as LoadResult<*>
                // A result whose data is null navigates nothing here.
                val state = result.data as TrackPlaybackState?
                if (state != null) {
                    owner.navigate(PlaybackStateChanged(state))
                }
                // An error result can still carry data, so both navigations may fire in order:
                // PlaybackStateChanged first, then Skip.
                if (result is LoadError) {
                    owner.navigate(Skip)
                }
                return Unit
            }
        }
    }
}
