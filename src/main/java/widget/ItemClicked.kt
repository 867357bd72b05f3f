/*
 * UI event carrying the session row that was clicked.
 */
package widget

import app.playlist3.SessionRowViewItem

data class ItemClicked(
    val session: SessionRowViewItem,
) : UiEvent()
