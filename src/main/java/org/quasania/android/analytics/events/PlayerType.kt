/*
 * Labels playback as reflection or standard for analytics. fromPlaybackState decides only from
 * whether the state's reflection details are enabled.
 */
package org.quasania.android.analytics.events

import org.quasania.presentation.playerModeManager.TrackPlaybackState

enum class PlayerType(val value: String) {
    REFLECTION("reflection"),
    STANDARD("standard");

    companion object {
        fun fromPlaybackState(playbackState: TrackPlaybackState): PlayerType =
            when (playbackState.reflectionDetails.isEnabled) {
                true -> REFLECTION
                false -> STANDARD
            }
    }
}
