/*
 * A MenuItem2 case that carries one SessionRowViewItem for a menu action.
 */
package app.playlist

import app.playlist3.SessionRowViewItem

data class AddSessionToPlaylist(
    val item: SessionRowViewItem
) : MenuItem2()
