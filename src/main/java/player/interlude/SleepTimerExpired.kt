/*
 * State for an interlude ended by the sleep timer, keeping its last item with playback marked
 * stopped.
 */
package player.interlude

data class SleepTimerExpired(val viewItem: PlayerInterludeViewItem) : InterludeViewState()
