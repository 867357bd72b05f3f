/*
 * Action holding a view item; the handler may start a PackLander trace for it.
 */
package app.solterex

data class ShowPackDetails(val viewItem: SolteRexViewItem) : SolteRexAction()
