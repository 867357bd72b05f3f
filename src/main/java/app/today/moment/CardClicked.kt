/*
 * Event carrying the session row item of a moment card that was clicked.
 */
package app.today.moment

import app.flow3.ComposableContent
import app.playlist3.SessionRowViewItem

data class CardClicked(val moment: SessionRowViewItem) : ComposableContent
