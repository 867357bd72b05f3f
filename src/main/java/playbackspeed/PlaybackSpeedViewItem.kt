/*
 * Holds every selectable speed option and the currently selected one.
 */
package playbackspeed

import kotlin.enums.EnumEntries

data class PlaybackSpeedViewItem(
    val options: EnumEntries<PlaybackSpeed>,
    val currentPlaybackSpeed: PlaybackSpeed
)
