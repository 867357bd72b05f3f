/*
 * Event holding the clicked session row together with the whole playlist it belongs to.
 */
package app.reflection

import app.flow3.ComposableContent
import app.playlist3.SessionRowViewItem
import java.util.ArrayList

data class CardClicked(val reflection: SessionRowViewItem, val playlist: ArrayList<SessionRowViewItem>) :
    ComposableContent
