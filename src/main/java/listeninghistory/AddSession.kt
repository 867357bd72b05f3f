/*
 * A PlayerContext subtype that carries one session row to add.
 */
package listeninghistory

import app.playlist3.SessionRowViewItem

data class AddSession constructor(
    val sessionRowViewItem: SessionRowViewItem,
) : PlayerContext()
