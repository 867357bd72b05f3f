/*
 * Holds track context, settings and sleep-timer flags with volume fixed at zero; the controller
 * leaves it by fading back in once no fade-out window applies.
 */
package app.fade

import app.backgroundaudio3.BackgroundAudioSettings
import state.ContextHelper

/**
 * Sleep timer final state when fade out is complete
 */
data class FadedOutSleepTimerState(
    override val context: BackgroundAudioTrackContext,
    override val settings: BackgroundAudioSettings,
    override val sleepTimerState: FadeFlags = FadeFlags(false, false),
) : ContextHelper() {
    override val volume: Float?
        get() = 0f

    override fun toString(): String =
        "FadedOut(context=$context, settings=$settings, sleepTimerState=$sleepTimerState)"
}
