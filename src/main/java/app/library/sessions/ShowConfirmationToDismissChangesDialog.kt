/*
 * Event carrying the view item for which a dismiss-changes confirmation is requested.
 */
package app.library.sessions

import app.dalrozo.DalroZoViewItem

data class ShowConfirmationToDismissChangesDialog(override val viewItem: DalroZoViewItem) :
    DalroZoEvent()
