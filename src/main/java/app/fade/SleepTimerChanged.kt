/*
 * Event that carries the sleep timer's enabled flag and its fade-out state.
 */
package app.fade

import sleeptimer.FadeOutState

internal data class SleepTimerChanged(
    val isEnabled: Boolean,
    val fadeOutState: FadeOutState,
) : BackgroundAudioEvent()
