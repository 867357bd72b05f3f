/*
 * A MenuItem2 case that carries the SessionRowViewItem picked for playback.
 */
package app.playlist

import app.playlist3.SessionRowViewItem

data class PlaySelectedSession(
    val item: SessionRowViewItem
) : MenuItem2()
