/*
 * A ListAdapter subtype that carries the item produced by one load.
 */
package listeninghistory

data class ViewLoaded(
    val viewItem: ListeningHistoryViewItem
) : ListAdapter()
