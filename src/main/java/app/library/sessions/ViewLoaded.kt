/*
 * Event carrying the loaded playlist view item, written to processor state.
 */
package app.library.sessions

import app.dalrozo.DalroZoViewItem

data class ViewLoaded(override val viewItem: DalroZoViewItem) : DalroZoEvent()
