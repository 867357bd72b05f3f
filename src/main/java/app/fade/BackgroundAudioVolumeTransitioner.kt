/*
 * Holds the mutable fade state and the fade subscriptions that fade steps such as FadeInStep
 * share. Those steps read and copy state and publish events on stateSubject.
 */
package app.fade

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

internal class BackgroundAudioVolumeTransitioner {
    var fadeInSubscription: Disposable? = null
    var fadeOutSubscription: Disposable? = null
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
    val stateSubject = PublishSubject.create<Any>()

    /**
     * A direct volume set also drops any pending fade-in target.
     */
    fun setVolume(volume: Float) {
        state = state.copy(currentVolume = volume, fadeInTargetVolume = null)
    }

    fun cancelFadeOut() {
        // After this the fade-out subscription field is null, so a second cancel finds nothing to
        // dispose.
        fadeOutSubscription?.dispose()
        fadeOutSubscription = null
        state =
            state.copy(
                fadeInTargetVolume = null,
            )
    }
}
