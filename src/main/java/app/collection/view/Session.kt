/*
 * A ViewEvent carrying a session row view item and its caption.
 */
package app.collection.view

import app.playlist3.SessionRowViewItem

data class Session(
  val session: SessionRowViewItem,
  val caption: String
) : ViewEvent()
