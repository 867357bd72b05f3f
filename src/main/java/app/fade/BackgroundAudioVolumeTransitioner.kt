package app.fade

import cx.c_2
import ow.e_2

/**
 * Holds fade subscriptions and the current volume state; state is replaced by copy, never mutated
 * in place.
 */
internal class BackgroundAudioVolumeTransitioner {
    var fadeInSubscription: e_2? = null
    var fadeOutSubscription: e_2? = null
    var state: BackgroundAudioVolumeTransitionerState =
        BackgroundAudioVolumeTransitionerState(
            currentVolume = 0f,
            settingsVolume = 0f,
            playbackSpeed = 1f,
            trackMediaId = null,
            trackPlayerSessionId = null,
            isPlaybackPlaying = true,
            fadeInTargetVolume = null,
            fadeOutRemainingMillis = 0,
        )
    val stateSubject = c_2()

    /**
     * A direct volume set clears any pending fade-in target so a later step cannot resume toward
     * it.
     */
    fun setVolume(volume: Float) {
        state = state.copy(currentVolume = volume, fadeInTargetVolume = null)
    }

    /**
     * Disposing before nulling stops further ticks; the fade-in target is cleared too.
     */
    fun cancelFadeOut() {
        fadeOutSubscription?.dispose()
        fadeOutSubscription = null
        state =
            state.copy(
                fadeInTargetVolume = null,
            )
    }
}
