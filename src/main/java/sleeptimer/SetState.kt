/*
 * Sleep timer state while a timer is set, holding the chosen option and the track playback state
 * that analytics logging reads.
 */
package sleeptimer

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class SetState(val sleepTimerOption: SleepTimer, val trackPlaybackState: TrackPlaybackState) : SleepTimerState2() {
    override fun toString(): String =
        "Set(sleepTimerOption=$sleepTimerOption, trackPlaybackState=$trackPlaybackState)"
}
