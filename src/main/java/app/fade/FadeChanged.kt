/*
 * Event that carries a BackgroundAudioFadeEvent as a BackgroundAudioEvent.
 */
package app.fade

internal data class FadeChanged(
    val fadeEvent: BackgroundAudioFadeEvent,
) : BackgroundAudioEvent()
