/*
 * State used when the target track's background audio is disabled; it keeps context, settings and
 * sleep-timer flags and always reports volume zero.
 */
package app.fade

import app.backgroundaudio3.BackgroundAudioSettings
import state.ContextHelper

data class DisabledSleepTimerState(
    override val context: BackgroundAudioTrackContext,
    override val settings: BackgroundAudioSettings,
    override val sleepTimerState: FadeFlags = FadeFlags(false, false),
) : ContextHelper() {
    override val volume: Float?
        get() = 0f

    override fun toString(): String =
        "Disabled(context=$context, settings=$settings, sleepTimerState=$sleepTimerState)"
}
